/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads.internal;


/** The ads SDK's internal holder; the app reads its clock through zzD(). */
public final class zzv {
    private zzv() {}
    public static com.google.android.gms.common.util.Clock zzD() { return com.google.android.gms.common.util.DefaultClock.getInstance(); }
}
