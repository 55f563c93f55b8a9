package app.bridge;

/** Stand-in for an internal of media3 (the player's playback info) that copied branches read. */
public class PlaybackInfo {
    public Object error;
    public androidx.media3.common.Timeline timeline;
    public boolean isLoading;
    public int playbackState;
    public boolean playWhenReady;
}
