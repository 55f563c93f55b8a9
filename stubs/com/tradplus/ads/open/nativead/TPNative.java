/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;

public class TPNative {
    private final String unitId;
    private NativeAdListener listener;

    public TPNative(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(NativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        NativeAdListener l = listener;
        if (l != null) TPAdError.postToMain(() -> l.onAdLoadFailed(TPAdError.noFill()));
    }

    public boolean isReady() { return false; }

    /** Renders the loaded ad into the container with the given layout; nothing is loaded here. */
    public void showAd(ViewGroup container, int layoutId) {}

    /** Renders the loaded ad through the render into the container; nothing is loaded here. */
    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {}

    public void onDestroy() { listener = null; }
}
