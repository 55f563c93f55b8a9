package app.ui.callback;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for changes to a playlist's songs.
 */
public interface PlaylistListener {
    void onSongsChanged(@NotNull ArrayList arrayList);
}
