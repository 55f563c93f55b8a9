/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.nativead.api;

import android.view.View;

/** A loaded native ad; the stand-in never has one to give. */
public class NativeAd {
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {}
    public void destory() {}
}
