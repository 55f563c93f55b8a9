/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

/**
 * Imitates the TradPlus splash ad: isReady stays false, neither showAd does anything, and loadAd
 * ignores any timeout, fetching nothing but reporting no fill to the manager, all-layer and ad
 * listeners.
 */
public class TPSplash {
    protected final String unitId;
    protected LoadAdEveryLayerListener allListener;
    protected Map<String, Object> customParams = new HashMap<>();
    public boolean isReady() { return false; }
    public void setDefaultConfig(String config) {}
    public void setAutoLoadCallback(boolean auto) {}
    public void setAllAdLoadListener(LoadAdEveryLayerListener l) { allListener = l; }
    public void setCustomParams(Map<String, Object> params) { if (params != null) customParams = params; }
    public void onDestroy() {}
    private final com.tradplus.ads.mgr.splash.SplashMgr b;
    private SplashAdListener listener;
    public TPSplash(Context context, String unitId) { this.unitId = unitId; this.b = new com.tradplus.ads.mgr.splash.SplashMgr(unitId); }
    public void setAdListener(SplashAdListener l) { listener = l; }
    public void loadAd(ViewGroup container) {
        SplashAdListener l = listener; LoadAdEveryLayerListener all = allListener;
        TPAdError.postToMain(() -> { b.listener().onAdAllLoaded(false); if (all != null) all.onAdAllLoaded(false); if (l != null) l.onAdLoadFailed(TPAdError.noFill()); });
    }
    public void loadAd(ViewGroup container, float timeout) { loadAd(container); }
    public void showAd() {}
    public void showAd(ViewGroup container) {}
}
