/*
 * Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner view: every load answers "no fill". */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
    public void loadAd() { AdListener l = listener; Ad self = this; if (l != null) AdError.post(() -> l.onError(self, AdError.NO_FILL)); }
    public void destroy() { listener = null; }
    public boolean isAdInvalidated() { return false; }
    public AdViewLoadConfigBuilder buildLoadAdConfig() { return new AdViewLoadConfigBuilder(); }
    public void loadAd(AdViewLoadConfig config) { if (config != null && config.listener != null) listener = config.listener; loadAd(); }

    public static final class AdViewLoadConfig { final AdListener listener; final String bid; AdViewLoadConfig(AdListener l, String bid) { this.listener = l; this.bid = bid; } }
    public static final class AdViewLoadConfigBuilder {
        private AdListener listener; private String bid;
        public AdViewLoadConfigBuilder withAdListener(AdListener l) { listener = l; return this; }
        public AdViewLoadConfigBuilder withBid(String bid) { this.bid = bid; return this; }
        public AdViewLoadConfig build() { return new AdViewLoadConfig(listener, bid); }
    }
}
