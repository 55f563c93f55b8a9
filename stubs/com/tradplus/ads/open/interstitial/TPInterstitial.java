/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

/**
 * Imitates the TradPlus interstitial: isReady stays false, showAd does nothing, and loadAd fetches
 * nothing but tells the manager, all-layer and ad listeners of no fill on the main thread.
 */
public class TPInterstitial {
    protected final String unitId;
    protected LoadAdEveryLayerListener allListener;
    protected Map<String, Object> customParams = new HashMap<>();
    public boolean isReady() { return false; }
    public void setDefaultConfig(String config) {}
    public void setAutoLoadCallback(boolean auto) {}
    public void setAllAdLoadListener(LoadAdEveryLayerListener l) { allListener = l; }
    public void setCustomParams(Map<String, Object> params) { if (params != null) customParams = params; }
    public void onDestroy() {}
    private final com.tradplus.ads.mgr.interstitial.InterstitialMgr b;
    private InterstitialAdListener listener;
    public TPInterstitial(Context context, String unitId) { this.unitId = unitId; this.b = new com.tradplus.ads.mgr.interstitial.InterstitialMgr(unitId); }
    public TPInterstitial(Context context, String unitId, boolean autoLoad) { this(context, unitId); }
    public void setAdListener(InterstitialAdListener l) { listener = l; }
    public void loadAd() {
        InterstitialAdListener l = listener; LoadAdEveryLayerListener all = allListener;
        TPAdError.postToMain(() -> { b.listener().onAdAllLoaded(false); if (all != null) all.onAdAllLoaded(false); if (l != null) l.onAdFailed(TPAdError.noFill()); });
    }
    public void showAd(Activity activity, String sceneId) {}
}
