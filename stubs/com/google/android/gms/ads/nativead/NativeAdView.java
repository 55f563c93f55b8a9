/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread. As the SDK's view does, setNativeAd
 * makes the ad's registered asset views (headline, body, call to action) report a click (clicked, then opened) to
 * the listener of the loader that loaded it. No impression is reported (the SDK counts one only after the ad has
 * been on screen a while).
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, advertiserView, priceView, storeView, starRatingView, imageView;
    private MediaView mediaView; private AdChoicesView adChoicesView; private NativeAd nativeAd;
    public NativeAdView(Context context) { super(context); }
    public View getHeadlineView() { return headlineView; }
    public void setHeadlineView(View v) { headlineView = v; }
    public View getBodyView() { return bodyView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public View getIconView() { return iconView; }
    public void setIconView(View v) { iconView = v; }
    public View getAdvertiserView() { return advertiserView; }
    public void setAdvertiserView(View v) { advertiserView = v; }
    public View getPriceView() { return priceView; }
    public void setPriceView(View v) { priceView = v; }
    public View getStoreView() { return storeView; }
    public void setStoreView(View v) { storeView = v; }
    public View getStarRatingView() { return starRatingView; }
    public void setStarRatingView(View v) { starRatingView = v; }
    public View getImageView() { return imageView; }
    public void setImageView(View v) { imageView = v; }
    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView v) { mediaView = v; }
    public AdChoicesView getAdChoicesView() { return adChoicesView; }
    public void setAdChoicesView(AdChoicesView v) { adChoicesView = v; }
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        com.google.android.gms.ads.AdListener listener = ad != null ? ad.listener : null;
        if (listener == null) return;
        View.OnClickListener click = v -> { listener.onAdClicked(); listener.onAdOpened(); };
        for (View asset : new View[] {headlineView, bodyView, callToActionView}) {
            if (asset != null) asset.setOnClickListener(click);
        }
    }
    public void destroy() { nativeAd = null; }
}
