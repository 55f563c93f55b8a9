/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public class PAGNativeAdData {
    public String getTitle() { return ""; }
    public String getDescription() { return ""; }
    public String getButtonText() { return ""; }
    public PAGImageItem getIcon() { return null; }
    public View getMediaView() { return null; }
    public View getAdLogoView() { return null; }
}
