package media;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * Stand-in for a media3 player internal (its real name is lost in the copy) that relays player
 * events to an analytics collector; app.bridge.SwitchRunnable kind 0 forwards a session error.
 */
public class PlayerEventRelay {
    public final Collector eventCollector = new Collector();

    /** The listener the relay registers; outer is the relay itself. */
    public static class ForwardingListener {
        public final PlayerEventRelay outer;

        public ForwardingListener(PlayerEventRelay outer) {
            this.outer = outer;
        }
    }

    /** Receives the forwarded events; the stand-in keeps the last error. */
    public static class Collector {
        public Exception lastError;

        public void onSessionError(Integer windowIndex, MediaSource.MediaPeriodId periodId, Exception error) {
            lastError = error;
        }
    }
}
