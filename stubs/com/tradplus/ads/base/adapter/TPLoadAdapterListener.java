/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.base.adapter;


public interface TPLoadAdapterListener {
    default void loadAdapterLoaded(com.tradplus.ads.base.bean.TPBaseAd ad) {}
    default void loadAdapterLoadFailed(com.tradplus.ads.base.bean.TPAdError error) {}
}
