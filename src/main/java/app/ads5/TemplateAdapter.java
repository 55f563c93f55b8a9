package app.ads5;

import android.view.ViewGroup;

import com.tradplus.ads.open.nativead.TPNative;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import adview.NativeAdView2;

/**
 * TradPlus native (template) adapter: loads a TPNative for the unit and, on show, renders it into
 * the NativeAdView2 through CustomNativeAdRender, which makes that view the container's only child.
 * NativeAdListenerImpl2 (whose copy names this adapter NativeAdAdapter) takes the SDK's native
 * events. adSourceId and scene are set by the native unit before the load.
 */
public final class TemplateAdapter extends AdAdapter {
    public TPNative nativeAd;
    public String placementId = "";
    /** Price answer of the loaded ad, merged with the impression's on show. */
    public PricePoint adInfo;
    public String adSourceId = "";
    public String scene = "";

    public TemplateAdapter(AdEventCallback listener) {
        super(listener);
    }

    @Override
    public final void load(@NotNull String adUnitId, @NotNull HashMap extras) {
        this.placementId = adUnitId;
        TPNative ad = new TPNative(com.blankj.utilcode.util.Utils.getApp(), adUnitId);
        // Stored before loading, so destroy can release it even when the load throws.
        this.nativeAd = ad;
        try {
            ad.setAdListener(new NativeAdListenerImpl2(adUnitId, this));
            ad.loadAd();
        } catch (Throwable e) {
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    /** The loaded ad's price answer goes to the unit. */
    public final void applyResponse(@NotNull PricePoint response) {
        reportAdInfo(response);
    }

    /** The load's answer came: its timeout no longer runs. */
    public final void clearTimers() {
        cancelLoadTimeout(this);
    }

    @Override
    public final boolean showInContainer(@NotNull ViewGroup container, @NotNull NativeAdView2 adView) {
        TPNative ad = this.nativeAd;
        if (ad == null || !ad.isReady()) {
            return false;
        }
        ad.showAd(container, new CustomNativeAdRender(container, adView), scene);
        return true;
    }

    /** As for the other adapters: true once there is no ad to show any more. */
    @Override
    public final boolean hasNoAd() {
        TPNative ad = this.nativeAd;
        return !(ad != null && ad.isReady());
    }

    @Override
    public final void destroy() {
        TPNative ad = this.nativeAd;
        if (ad != null) {
            ad.onDestroy();
        }
        this.nativeAd = null;
    }
}
