package adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

/**
 * Container of one native ad: the layout factories inflate the ad's views into it and register
 * the title, description, call-to-action, icon, media and ad-flag views, which each network
 * adapter then fills and registers for clicks.
 */
public class NativeAdView2 extends FrameLayout {
    private View titleView;
    private View descView;
    private View callToActionView;
    private AdIconView adIconView;
    private MediaView mediaView;
    private View adFlagView;

    public NativeAdView2(Context context) {
        super(context);
    }

    public NativeAdView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getDescView() {
        return descView;
    }

    public void setDescView(View descView) {
        this.descView = descView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public AdIconView getAdIconView() {
        return adIconView;
    }

    public void setAdIconView(AdIconView adIconView) {
        this.adIconView = adIconView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public View getAdFlagView() {
        return adFlagView;
    }

    public void setAdFlagView(View adFlagView) {
        this.adFlagView = adFlagView;
    }
}
