/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    private View mediaView; private Drawable mainImage, iconImage;
    private String mainImageUrl, iconImageUrl, title, subTitle, callToAction, adChoiceUrl;
    public View getMediaView() { return mediaView; }
    public Drawable getMainImage() { return mainImage; }
    public String getMainImageUrl() { return mainImageUrl; }
    public Drawable getIconImage() { return iconImage; }
    public String getIconImageUrl() { return iconImageUrl; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getCallToAction() { return callToAction; }
    public String getAdChoiceUrl() { return adChoiceUrl; }
}
