/*
 * Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.facebook.ads;

import android.content.Context;

/** Shared load plumbing of the stand-in's ad objects: every load answers "no fill". */
public abstract class AdBase implements Ad {
    protected final Context context; protected final String placementId;
    protected AdListener listener;
    AdBase(Context context, String placementId) { this.context = context; this.placementId = placementId; }
    public String getPlacementId() { return placementId; }
    public void loadAd() { AdListener l = listener; Ad self = this; if (l != null) AdError.post(() -> l.onError(self, AdError.NO_FILL)); }
    public void destroy() { listener = null; }
    public boolean isAdInvalidated() { return false; }
    public boolean isAdLoaded() { return false; }
    public LoadConfigBuilder buildLoadAdConfig() { return new LoadConfigBuilder(this); }
    public void loadAd(LoadAdConfig config) { if (config != null && config.listener != null) listener = config.listener; loadAd(); }
    public static final class LoadAdConfig { final AdListener listener; final String bid; LoadAdConfig(AdListener l, String bid) { this.listener = l; this.bid = bid; } }
    public static final class LoadConfigBuilder {
        private final AdBase ad; private AdListener listener; private String bid;
        LoadConfigBuilder(AdBase ad) { this.ad = ad; }
        public LoadConfigBuilder withAdListener(AdListener l) { listener = l; return this; }
        public LoadConfigBuilder withBid(String bid) { this.bid = bid; return this; }
        public LoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) { return this; }
        public LoadConfigBuilder withCacheFlags(java.util.EnumSet<?> flags) { return this; }
        public LoadAdConfig build() { return new LoadAdConfig(listener, bid); }
    }
}
