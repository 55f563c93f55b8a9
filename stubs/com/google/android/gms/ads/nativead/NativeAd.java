/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread, unless a test has set fill: then
 * AdLoader hands over placeholder(), a plain native ad of texts only (no images fetched), which reports its
 * clicks through the AdLoader's listener once a NativeAdView shows it.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    /** Whether a native load answered now fills; false (no fill) unless a test sets it. */
    public static volatile boolean fill;
    /** The headline of the placeholder ad. */
    public static final String HEADLINE = "Placeholder native ad";

    /** The listener of the loader that loaded this ad: it hears the ad's clicks. */
    AdListener listener;

    /** A plain native ad: headline, body and call to action, no icon, no images. */
    public static NativeAd placeholder(AdListener listener) {
        NativeAd ad = new NativeAd() {
            @Override public String getHeadline() { return HEADLINE; }
            @Override public String getBody() { return "An ad of the stand-in SDK"; }
            @Override public String getCallToAction() { return "Open"; }
            @Override public String getAdvertiser() { return "Advertiser"; }
            @Override public Image getIcon() { return null; }
            @Override public ResponseInfo getResponseInfo() { return null; }
            @Override public void setOnPaidEventListener(OnPaidEventListener l) {}
            @Override public void destroy() {}
        };
        ad.listener = listener;
        return ad;
    }
    public abstract static class Image { public abstract Drawable getDrawable(); public abstract Uri getUri(); }
    public interface OnNativeAdLoadedListener { void onNativeAdLoaded(NativeAd ad); }
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract String getAdvertiser();
    public abstract Image getIcon();
    public abstract ResponseInfo getResponseInfo();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract void destroy();
}
