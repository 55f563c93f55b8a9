package app.bridge;

/** Stand-in for an internal of media3 (the player's playback info) that a copied branch reads. */
public class PlaybackInfo {
    public Object error;
}
