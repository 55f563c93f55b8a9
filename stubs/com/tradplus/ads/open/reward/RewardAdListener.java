/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public interface RewardAdListener {
    default void onAdLoaded(TPAdInfo info) {}
    default void onAdClicked(TPAdInfo info) {}
    default void onAdImpression(TPAdInfo info) {}
    default void onAdFailed(TPAdError error) {}
    default void onAdClosed(TPAdInfo info) {}
    default void onAdReward(TPAdInfo info) {}
    default void onAdVideoError(TPAdInfo info, TPAdError error) {}
    default void onAdVideoStart(TPAdInfo info) {}
    default void onAdVideoEnd(TPAdInfo info) {}
}
