/*
 * Specializes ImpressionTracker so that each ad unit it creates is an AdLoaderAdapter built from
 * the config, the given double and the callback.
 */
package app.ads5;

import admodel.AdConfig;

public final class PrimaryAdLoader extends ImpressionTracker {
    public PrimaryAdLoader(String str, ResourceCache cache) {
        super(str, cache);
    }

    @Override
    public final AdUnit createAdUnit(AdConfig info, double d, AdCallback pSelector) {
        return new AdLoaderAdapter(info, d, pSelector);
    }
}
