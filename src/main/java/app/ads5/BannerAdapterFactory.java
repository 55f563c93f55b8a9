/*
 * Factory hook for ImpressionTracker that builds each ad unit as a BannerAdapter5 from the config,
 * minimum price and status callback.
 */
package app.ads5;

import admodel.AdConfig;

public final class BannerAdapterFactory extends ImpressionTracker {

   @Override
   public final AdUnit createAdUnit(AdConfig config, double minPrice, AdCallback statusNotifier) {
      return new BannerAdapter5(config, minPrice, statusNotifier);
   }

   public BannerAdapterFactory(String placementId, ResourceCache tracker) {
      super(placementId, tracker);
   }
}
