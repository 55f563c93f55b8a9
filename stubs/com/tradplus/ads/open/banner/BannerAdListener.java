/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class BannerAdListener {
    public void onAdLoaded(TPAdInfo info) {}
    public void onAdClicked(TPAdInfo info) {}
    public void onAdImpression(TPAdInfo info) {}
    public void onAdShowFailed(TPAdError error, TPAdInfo info) {}
    public void onAdLoadFailed(TPAdError error) {}
    public void onAdClosed(TPAdInfo info) {}
    public void onBannerRefreshed() {}
}
