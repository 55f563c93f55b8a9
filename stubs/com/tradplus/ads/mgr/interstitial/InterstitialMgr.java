/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.mgr.interstitial;

import com.tradplus.ads.core.track.LoadAdListener;

/** The manager a TPInterstitial keeps in its private field "b"; the app reads "n" and "h". */
public class InterstitialMgr {
    private LoadAdListener n = new LoadAdListener() {};
    private String h;
    public InterstitialMgr(String unitId) { this.h = unitId; }
    public LoadAdListener listener() { return n; }

    /** Runs the manager's queued load (ads.TaskRunnable kind 11); the stand-in loads nothing. */
    public static void i(InterstitialMgr mgr) {
    }
}
