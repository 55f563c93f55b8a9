package overlay;

import com.tp.adx.sdk.event.InnerSendEventMessage;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: the impression tracker of an overlay ad; nothing is sent. */
public final class OverlayTracker {
    private OverlayTracker() {
    }

    public static void trackImpression(Object info, InnerSendEventMessage message, String mediaUrl) {
    }
}
