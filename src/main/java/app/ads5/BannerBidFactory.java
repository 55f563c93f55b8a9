package app.ads5;

import admodel.AdInfo;

public final class BannerBidFactory extends AdPoolState {

  public BannerBidFactory(String unitId, ResourceCache region) {
    super(unitId, region);
  }

  /**
   * Every AdInfo gets an AdController, whatever its platform.
   */
  @Override
  public final AdUnit createAdapter(AdInfo info, double timeBudget, AdCallback listener) {
    return new AdController(info, timeBudget, listener);
  }

}
