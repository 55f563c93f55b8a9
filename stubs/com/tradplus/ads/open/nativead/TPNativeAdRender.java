/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open.nativead;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

public abstract class TPNativeAdRender {
    private final java.util.ArrayList<android.view.View> clickViews = new java.util.ArrayList<>();
    public java.util.ArrayList<android.view.View> getClickViews() { return clickViews; }
    public abstract ViewGroup createAdLayoutView();
    public abstract ViewGroup renderAdView(TPNativeAdView nativeAdView);
    public void setImageView(ImageView view, boolean clickable) {}
    public void setIconView(ImageView view, boolean clickable) {}
    public void setTitleView(TextView view, boolean clickable) {}
    public void setSubTitleView(TextView view, boolean clickable) {}
    public void setCallToActionView(TextView view, boolean clickable) {}
    public void setAdChoicesContainer(FrameLayout view, boolean clickable) {}
    public void setAdChoiceView(ImageView view, boolean clickable) {}
}
