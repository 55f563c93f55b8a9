/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;

import android.content.Context;
import java.util.Map;

public abstract class ATBaseAdAdapter extends BaseAd {
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {}
    public void destory() {}
    public String getNetworkPlacementId() { return ""; }
    public String getNetworkSDKVersion() { return ""; }
    public String getNetworkName() { return ""; }
    public boolean isAdReady() { return false; }
    public Map<String, Object> getNetworkInfoMap() { return null; }
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) { return false; }
    public com.anythink.core.common.h.bt getUnitGroupInfo() { return null; }
}
