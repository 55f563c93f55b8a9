/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
    private FullScreenContentCallback callback; private OnPaidEventListener paidListener;
    public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setOnPaidEventListener(OnPaidEventListener l) { paidListener = l; }
    public ResponseInfo getResponseInfo() { return null; }
    public String getAdUnitId() { return adUnitId; }
    protected String adUnitId = "";
    public abstract void show(Activity activity);
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (callback != null) LoadAdError.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
