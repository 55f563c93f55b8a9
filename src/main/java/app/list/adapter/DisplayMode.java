package app.list.adapter;

/**
 * Where a selection header is shown: over the songs tab (SONG, with its back icon) or over a
 * detail list (DETAIL).
 */
public enum DisplayMode {
    SONG,
    DETAIL
}
