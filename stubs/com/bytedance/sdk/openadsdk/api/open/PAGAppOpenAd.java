/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGAppOpenAd extends PangleAd {
    private PAGAppOpenAdInteractionListener listener;
    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) { PangleAd.noFill(listener); }
    public void setAdInteractionListener(PAGAppOpenAdInteractionListener l) { listener = l; }
    public void show(Activity activity) {}
}
