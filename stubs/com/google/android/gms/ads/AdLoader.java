/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;
    AdLoader(AdListener listener) { this.listener = listener; }
    public void loadAd(AdRequest request) { AdListener l = listener; if (l != null) AdRequest.post(() -> l.onAdFailedToLoad(LoadAdError.noFill())); }
    public void loadAds(AdRequest request, int count) { loadAd(request); }
    public boolean isLoading() { return false; }
    public static class Builder {
        private AdListener listener;
        public Builder(Context context, String adUnitId) {}
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { return this; }
        public Builder withAdListener(AdListener l) { listener = l; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(listener); }
    }
}
