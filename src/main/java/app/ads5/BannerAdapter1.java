package app.ads5;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Facebook Audience Network banner adapter: creates an AdView of height 50 for the unit, loads it
 * with the bid from the params, and puts it into the container on show.
 */
public final class BannerAdapter1 extends AdAdapter {
    public AdView adView;
    public boolean loaded;

    public BannerAdapter1(AdEventCallback listener) {
        super(listener);
    }

    @Override
    public final void loadAd(@NotNull String unitId, boolean isAdaptive, @NotNull HashMap extras) {
        AdView view = new AdView(com.blankj.utilcode.util.Utils.getApp(), unitId, AdSize.BANNER_HEIGHT_50);
        // Stored before loading, so destroy can release it even when the load throws.
        this.adView = view;
        this.loaded = false;
        try {
            view.loadAd(view.buildLoadAdConfig()
                    .withBid(String.valueOf(extras.get("yKoyqBHr")))
                    .withAdListener(new BannerListener())
                    .build());
        } catch (Throwable e) {
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    /** As for the other adapters: true once there is no ad to show any more. */
    @Override
    public final boolean hasNoAd() {
        return !(adView != null && loaded);
    }

    @Override
    public final boolean showInView(@NotNull FragmentActivity activity, @NotNull ViewGroup container) {
        AdView view = this.adView;
        if (view == null) {
            return false;
        }
        // The banner is the container's only child.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        return true;
    }

    @Override
    public final void destroy() {
        AdView view = this.adView;
        if (view != null) {
            view.destroy();
        }
        this.adView = null;
        this.loaded = false;
    }

    /** Forwards the SDK's banner events to the adapter's reports. */
    public final class BannerListener implements AdListener {
        @Override
        public void onAdLoaded(Ad ad) {
            loaded = true;
            reportCode(11);
            reportLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            reportPlacementError(adError.getErrorCode(), adError.getErrorMessage());
        }

        @Override
        public void onAdClicked(Ad ad) {
            reportClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            reportShown();
        }
    }
}
