/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.Map;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;
    private LoadAdEveryLayerListener allListener;
    public TPBanner(Context context) { super(context); }
    public void setAdListener(BannerAdListener l) { listener = l; }
    public void setAllAdLoadListener(LoadAdEveryLayerListener l) { allListener = l; }
    public void setDefaultConfig(String config) {}
    public void setDefaultConfig(String unitId, String config) {}
    public void setAutoLoadCallback(boolean auto) {}
    public void setCustomParams(Map<String, Object> params) {}
    public void closeAutoShow() {}
    public boolean isReady() { return false; }
    public void loadAd(String unitId) {
        BannerAdListener l = listener; LoadAdEveryLayerListener all = allListener;
        TPAdError.postToMain(() -> { if (all != null) all.onAdAllLoaded(false); if (l != null) l.onAdLoadFailed(TPAdError.noFill()); });
    }
    public void loadAd(String unitId, String sceneId) { loadAd(unitId); }
    public void showAd() {}
    public void onDestroy() { listener = null; }
}
