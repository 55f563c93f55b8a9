/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public class PAGNativeAd extends PangleAd {
    private final PAGNativeAdData data = new PAGNativeAdData();
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) { PangleAd.noFill(listener); }
    public PAGNativeAdData getNativeAdData() { return data; }
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener) {}
}
