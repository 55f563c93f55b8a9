/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface LoadAdEveryLayerListener {
    default void onAdAllLoaded(boolean loaded) {}
    default void oneLayerLoadFailed(TPAdError error, TPAdInfo info) {}
    default void oneLayerLoaded(TPAdInfo info) {}
    default void onAdStartLoad(String unitId) {}
    default void oneLayerLoadStart(TPAdInfo info) {}
    default void onBiddingStart(TPAdInfo info) {}
    default void onBiddingEnd(TPAdInfo info, TPAdError error) {}
    default void onAdIsLoading(String unitId) {}
}
