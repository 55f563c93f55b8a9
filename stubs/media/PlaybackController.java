package media;

/**
 * Stand-in for a media3 player internal (its real name is lost in the copy) whose playback state a
 * copied listener event reads (app.bridge.SwitchingCallback kind 0).
 */
public class PlaybackController {
    public final Info playbackInfo = new Info();

    /** The player's state as the internal keeps it. */
    public static class Info {
        /** One of androidx.media3.common.Player.STATE_*; 1 is STATE_IDLE. */
        public int playbackState = 1;
    }
}
