/*
 * ImpressionTracker for one unit id and ResourceCache that builds each AdUnit it runs as an
 * AdController carrying the config, time budget and callback.
 */
package app.ads5;

import admodel.AdConfig;

public final class BannerBidFactory extends ImpressionTracker {

  public BannerBidFactory(String unitId, ResourceCache region) {
    super(unitId, region);
  }

  /**
   * Every AdConfig gets an AdController, whatever its platform.
   */
  @Override
  public final AdUnit createAdUnit(AdConfig info, double timeBudget, AdCallback listener) {
    return new AdController(info, timeBudget, listener);
  }

}
