/*
 * ImpressionTracker subclass that forwards the slot id and cache to its parent. Its override wraps
 * the given config, double value and callback in a new BannerAdapter5.
 */
package app.ads5;

import admodel.AdConfig;

public final class AdFactory extends ImpressionTracker {
    public AdFactory(String slotId, ResourceCache cache) {
        super(slotId, cache);
    }

    @Override
    public final AdUnit createAdUnit(AdConfig adConfig, double d, AdCallback adCallback) {
        AdUnit adUnit = new BannerAdapter5(adConfig, d, adCallback);
        return adUnit;
    }
}
