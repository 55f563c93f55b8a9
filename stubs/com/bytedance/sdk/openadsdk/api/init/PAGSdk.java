/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {
    private static boolean inited;
    private PAGSdk() {}
    public interface PAGInitCallback { void success(); void fail(int code, String message); }
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        inited = true;
        if (callback != null) { android.os.Looper m = android.os.Looper.getMainLooper(); if (m != null) new android.os.Handler(m).post(callback::success); else callback.success(); }
    }
    public static boolean isInitSuccess() { return inited; }
    public static String getSDKVersion() { return "stand-in"; }
}
