/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGRewardedAd extends PangleAd {
    private PAGRewardedAdInteractionListener listener;
    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) { PangleAd.noFill(listener); }
    public void setAdInteractionListener(PAGRewardedAdInteractionListener l) { listener = l; }
    public void show(Activity activity) {}
}
