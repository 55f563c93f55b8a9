/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;
    private MobileAds() {}
    public static void initialize(Context context) { initialized = true; }
    public static void initialize(Context context, com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) AdRequest.post(() -> listener.onInitializationComplete(new com.google.android.gms.ads.initialization.InitializationStatus()));
    }
    public static void setAppMuted(boolean muted) {}
    public static void setAppVolume(float volume) {}
    public static String getVersionString() { return "stand-in"; }
}
