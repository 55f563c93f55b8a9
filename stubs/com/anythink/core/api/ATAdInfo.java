/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    protected int networkFirmId;
    protected double ecpm;
    protected String networkPlacementId = "", placementId = "", currency = "USD", adsourceId = "", showId = "";
    protected boolean headerBidding;
    protected Map<String, Object> extInfoMap = new HashMap<>();
    public int getNetworkFirmId() { return networkFirmId; }
    public double getEcpm() { return ecpm; }
    public double getPublisherRevenue() { return ecpm / 1000.0; }
    public String getCurrency() { return currency; }
    public String getNetworkPlacementId() { return networkPlacementId; }
    public String getPlacementId() { return placementId; }
    public String getTopOnPlacementId() { return placementId; }
    public String getAdsourceId() { return adsourceId; }
    public String getShowId() { return showId; }
    public int isHeaderBiddingAdsource() { return headerBidding ? 1 : 0; }
    public Map<String, Object> getExtInfoMap() { return extInfoMap; }
}
