package app.ads5;

import android.view.ViewGroup;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import adview.NativeAdView2;

/**
 * TopOn (AnyThink) native adapter: requests an ATNative for the placement and, on show, renders the
 * loaded ad with the NativeAdView2 as its self-render view inside an ATNativeAdView, which becomes
 * the container's only child. adSourceId and scene are set by the native unit before the load;
 * AdSourceStatusHandler2 reports the bidding of its sources (it names this adapter NativeBidAdapter).
 */
public final class BannerAdapter extends AdAdapter {
    public ATNative atNative;
    public NativeAd nativeAd;
    public String adSourceId = "";
    public String scene = "";
    /** Price the bidding of the sources answered with. */
    public double ecpm;

    public BannerAdapter(AdEventCallback listener) {
        super(listener);
    }

    @Override
    public final void load(@NotNull String adUnitId, @NotNull HashMap extras) {
        this.nativeAd = null;
        try {
            ATNative request = new ATNative(com.blankj.utilcode.util.Utils.getApp(), adUnitId, new NetworkListener());
            this.atNative = request;
            request.setAdSourceStatusListener(new AdSourceStatusHandler2(this, adUnitId));
            request.setLocalExtra(extras);
            request.makeAdRequest();
        } catch (Throwable e) {
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public final boolean showInContainer(@NotNull ViewGroup container, @NotNull NativeAdView2 adView) {
        NativeAd ad = this.nativeAd;
        if (ad == null) {
            return false;
        }
        ATNativeAdView atView = new ATNativeAdView(container.getContext());
        ad.renderAdContainer(atView, adView);
        container.removeAllViews();
        container.addView(atView);
        reportShown();
        return true;
    }

    /** As for the other adapters: true once there is no ad to show any more. */
    @Override
    public final boolean hasNoAd() {
        return nativeAd == null;
    }

    @Override
    public final void destroy() {
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destory();
        }
        this.nativeAd = null;
        this.atNative = null;
    }

    /** Takes the loaded ad from the request, or forwards the SDK's error. */
    public final class NetworkListener implements ATNativeNetworkListener {
        @Override
        public void onNativeAdLoaded() {
            ATNative request = atNative;
            nativeAd = request != null ? request.getNativeAd() : null;
            if (nativeAd != null) {
                reportLoaded();
            } else {
                reportPlacementError(2, "load failed");
            }
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
            // A code that is not an integer reports 100.
            int code = 100;
            if (adError != null) {
                try {
                    code = Integer.parseInt(adError.getCode());
                } catch (Throwable ignored) {
                }
            }
            reportPlacementError(code, adError != null ? adError.getDesc() : null);
        }
    }
}
