/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.NoFill;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;
    protected ATAdSourceStatusListener sourceListener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {}

    public void setAdSourceStatusListener(ATAdSourceStatusListener l) { sourceListener = l; }

    public void makeAdRequest() {
        ATNativeNetworkListener l = listener;
        if (l != null) NoFill.post(() -> l.onNativeAdLoadFail(NoFill.error()));
    }

    /** The loaded ad, or null: the stand-in never loads one. */
    public NativeAd getNativeAd() { return null; }
}
