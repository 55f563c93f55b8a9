/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener on the main thread: "no fill", unless a test has set fill, when a
 * plain placeholder interstitial loads; its show() starts the stand-in's full-screen AdActivity, which reports
 * shown, clicked and closed through the FullScreenContentCallback as the SDK does.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
    /** Whether a load answered now fills; false (no fill) unless a test sets it. */
    public static volatile boolean fill;
    /** How many interstitials have been put on screen. */
    public static volatile int shows;

    private FullScreenContentCallback callback; private OnPaidEventListener paidListener;
    public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setOnPaidEventListener(OnPaidEventListener l) { paidListener = l; }
    public ResponseInfo getResponseInfo() { return null; }
    public String getAdUnitId() { return adUnitId; }
    protected String adUnitId = "";
    public abstract void show(Activity activity);
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (callback == null) return;
        InterstitialAd ad = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shows++;
                // The SDK may be asked from any thread; its ad screen starts on the main thread.
                AdActivity.showing = getFullScreenContentCallback();
                LoadAdError.post(() -> activity.startActivity(new Intent(activity, AdActivity.class)));
            }
        };
        ad.adUnitId = adUnitId;
        // The answer comes on the main thread, filled or not as the switch stands then.
        LoadAdError.post(() -> {
            if (fill) callback.onAdLoaded(ad); else callback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
