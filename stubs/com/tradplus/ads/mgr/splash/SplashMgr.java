/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.mgr.splash;

import com.tradplus.ads.core.track.LoadAdListener;

/** The manager a TPSplash keeps in its private field "b"; the app reads "p" and "g". */
public class SplashMgr {
    private LoadAdListener p = new LoadAdListener() {};
    private String g;
    public SplashMgr(String unitId) { this.g = unitId; }
    public LoadAdListener listener() { return p; }
}
