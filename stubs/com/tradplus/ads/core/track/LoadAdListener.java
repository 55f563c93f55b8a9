/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.core.track;

import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.bean.TPAdError;

/** The load listener a TradPlus ad manager keeps in a private field. */
public abstract class LoadAdListener {
    public void loadAdLoaded(TPBaseAdapter adapter) {}
    public void loadAdLoadFailed(TPAdError error, TPBaseAdapter adapter) {}
    public void onAdAllLoaded(boolean loaded) {}
    public void onAdStartLoad(String unitId) {}
}
