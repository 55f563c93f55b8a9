package app.ads5;

import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import adview.NativeAdView2;

/**
 * TradPlus native (template) adapter: loads a TPNative for the unit and, on show, renders it into
 * the NativeAdView2 through CustomNativeAdRender, which makes that view the container's only child.
 * adSourceId and scene are set by the native unit before the load.
 */
public final class TemplateAdapter extends AdAdapter {
    public TPNative nativeAd;
    public boolean loaded;
    public String adSourceId = "";
    public String scene = "";

    public TemplateAdapter(AdEventCallback listener) {
        super(listener);
    }

    @Override
    public final void load(@NotNull String adUnitId, @NotNull HashMap extras) {
        TPNative ad = new TPNative(com.blankj.utilcode.util.Utils.getApp(), adUnitId);
        // Stored before loading, so destroy can release it even when the load throws.
        this.nativeAd = ad;
        this.loaded = false;
        try {
            ad.setAdListener(new TemplateListener());
            ad.loadAd();
        } catch (Throwable e) {
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public final boolean showInContainer(@NotNull ViewGroup container, @NotNull NativeAdView2 adView) {
        TPNative ad = this.nativeAd;
        if (ad == null || !loaded) {
            return false;
        }
        ad.showAd(container, new CustomNativeAdRender(container, adView), scene);
        return true;
    }

    @Override
    public final boolean isReady() {
        return nativeAd != null && loaded;
    }

    @Override
    public final void destroy() {
        TPNative ad = this.nativeAd;
        if (ad != null) {
            ad.onDestroy();
        }
        this.nativeAd = null;
        this.loaded = false;
    }

    /** Forwards the SDK's native events to the adapter's reports. */
    public final class TemplateListener extends NativeAdListener {
        @Override
        public void onAdLoaded(TPAdInfo info, TPBaseAd ad) {
            loaded = true;
            reportLoaded();
        }

        @Override
        public void onAdLoadFailed(TPAdError error) {
            reportPlacementError(error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMsg() : null);
        }

        @Override
        public void onAdImpression(TPAdInfo info) {
            reportShown();
        }

        @Override
        public void onAdShowFailed(TPAdError error, TPAdInfo info) {
            reportShowError(error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMsg() : null);
        }

        @Override
        public void onAdClicked(TPAdInfo info) {
            reportClicked();
        }

        @Override
        public void onAdClosed(TPAdInfo info) {
            reportClosed();
        }
    }
}
