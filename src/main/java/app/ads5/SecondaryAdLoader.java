/*
 * Specializes ImpressionTracker so that each ad unit it creates is a CascadeAdapter, which picks a
 * concrete interstitial adapter by ad type.
 */
package app.ads5;

import admodel.AdConfig;

public final class SecondaryAdLoader extends ImpressionTracker {

    public SecondaryAdLoader(String str, ResourceCache cache) {
        super(str, cache);
    }

    @Override
    public AdUnit createAdUnit(AdConfig info, double d, AdCallback pSelector) {
        return new CascadeAdapter(info, d, pSelector);
    }
}
