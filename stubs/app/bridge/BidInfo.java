package app.bridge;

import androidx.media3.exoplayer.source.MediaSourceEventListener;

/**
 * Stand-in for an internal of media3 (the player's media source list and its forwarding event
 * listener, which app.bridge.LoadErrorRunnable reaches through): the list's own source event
 * listener, to which the forwarder posts events.
 */
public class BidInfo {
    public MediaSourceEventListener listener;

    public static class EventForwarder {
        public BidInfo outer;
    }
}
