/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;


public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) { super(code, message, domain); this.responseInfo = responseInfo; }
    public ResponseInfo getResponseInfo() { return responseInfo; }
    /** The stand-in's only load outcome. */
    public static LoadAdError noFill() { return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (stand-in SDK, no network)", "com.google.android.gms.ads", null, null); }
    public static void post(Runnable r) { AdRequest.post(r); }
}
