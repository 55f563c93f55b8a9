package app.media;

/** Stand-in for an internal of media3 (MediaMetadata) that a copied branch calls. */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
