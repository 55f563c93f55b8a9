/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGBannerAd extends PangleAd {
    private PAGBannerAdInteractionListener listener;
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) { PangleAd.noFill(listener); }
    public void setAdInteractionListener(PAGBannerAdInteractionListener l) { listener = l; }
    public View getBannerView() { return null; }
    public void destroy() { listener = null; }
}
