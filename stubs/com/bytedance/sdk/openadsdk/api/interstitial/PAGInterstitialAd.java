/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGInterstitialAd extends PangleAd {
    private PAGInterstitialAdInteractionListener listener;
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) { PangleAd.noFill(listener); }
    public void setAdInteractionListener(PAGInterstitialAdInteractionListener l) { listener = l; }
    public void show(Activity activity) {}
}
