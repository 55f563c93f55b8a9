/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer on the main thread: "no fill" through the listener, unless a test has set NativeAd.fill,
 * when a plain placeholder native ad (NativeAd.placeholder: texts only, no images fetched) reaches the
 * forNativeAd listener. The placeholder reports its clicks through the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    AdLoader(AdListener listener, NativeAd.OnNativeAdLoadedListener nativeListener) { this.listener = listener; this.nativeListener = nativeListener; }
    public void loadAd(AdRequest request) {
        AdListener l = listener;
        // The answer comes on the main thread, filled or not as the switch stands then.
        AdRequest.post(() -> {
            if (NativeAd.fill && nativeListener != null) nativeListener.onNativeAdLoaded(NativeAd.placeholder(l));
            else if (l != null) l.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
    public void loadAds(AdRequest request, int count) { loadAd(request); }
    public boolean isLoading() { return false; }
    public static class Builder {
        private AdListener listener;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        public Builder(Context context, String adUnitId) {}
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { nativeListener = l; return this; }
        public Builder withAdListener(AdListener l) { listener = l; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(listener, nativeListener); }
    }
}
