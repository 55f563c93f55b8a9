package app.bridge;

import core.Event;

/**
 * Stand-in for an internal of media3 (the player implementation, its listener and its event
 * handler) that copied branches reach through. Submitted events are dropped.
 */
public class AdRequestHandler {
    public final RequestHandler requestHandler = new RequestHandler();
    /** media3's analytics collector of the player; the stand-in player has none. */
    public androidx.media3.exoplayer.analytics.AnalyticsCollector analyticsCollector;
    /** The player's skip-silence setting and its listener set (app.media.VolumeChangeTask). */
    public boolean skipSilenceEnabled;
    public androidx.media3.common.util.ListenerSet listeners;

    public static class RequestHandler {
        public void submit(Event event) {
        }
    }

    public static class PendingRequest {
        public AdRequestHandler outer;
        public AdRequestHandler owner;
    }
}
