/*
 * Adapts an Audience Network interstitial to the AdAdapter callbacks. load creates an
 * InterstitialAd for the application context, passes the strategy's bid string into its load
 * config and attaches InterstitialListener, which turns SDK events into report calls. The
 * interstitialAd field is the shared state: showInterstitial and hasNoAd read it, and destroy
 * releases and clears it. load must therefore run before a show can return true.
 */
package app.ads5;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Facebook Audience Network 插屏广告适配器。
 *
 * 创建 InterstitialAd → 构建 LoadAdConfig（传入竞价数据）→ 加载广告。
 * show() 展示插屏广告，destroy() 释放资源。
 */
public final class FacebookInterstitialAdapter extends AdAdapter {

    public InterstitialAd interstitialAd;

    public FacebookInterstitialAdapter(AdEventCallback callback) {
        super(callback);
    }

    /**
     * 加载广告：创建 InterstitialAd 并构建 LoadAdConfig（传入竞价数据）。
     */
    @Override
    public void load(@NotNull String adId, @NotNull HashMap strategy) {
        Object bid = strategy.get("mm5p");
        if (bid != null) bid.toString();
        InterstitialAd ad = new InterstitialAd(
                com.blankj.utilcode.util.Utils.getApp(), adId);
        this.interstitialAd = ad;
        try {
            // String.valueOf turns a missing "yKoyqBHr" entry into the text "null", so withBid
            // always receives a non-null string.
            ad.loadAd(ad.buildLoadAdConfig()
                    .withBid(String.valueOf(strategy.get("yKoyqBHr")))
                    .withAdListener(new InterstitialListener())
                    .build());
        } catch (Throwable e) {
            // Any exception thrown while building or starting the load becomes placement error
            // -10007. The field still holds the new ad afterwards, so hasNoAd returns false.
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    /**
     * 展示广告：调用 interstitialAd.show()。
     */
    @Override
    public boolean showInterstitial(@NotNull Activity act) {
        InterstitialAd current = this.interstitialAd;
        if (current != null) {
            if (current != null) {
                current.show();
            }
            // Returns true whenever an ad object exists, even if its load has not finished. The
            // SDK's own loaded state is not checked here.
            return true;
        }
        return false;
    }

    /**
     * 销毁广告资源。
     */
    @Override
    public void destroy() {
        InterstitialAd current = this.interstitialAd;
        if (current != null) {
            current.destroy();
        }
        // Clearing the field makes hasNoAd return true and a later showInterstitial return false
        // until load runs again.
        this.interstitialAd = null;
    }

    @Override
    public boolean hasNoAd() {
        return this.interstitialAd == null;
    }

    @Override
    public void pause() {
    }

    public final class InterstitialListener implements InterstitialAdListener {

        @Override
        public void onAdLoaded(@NotNull Ad it) {
            // Code 11 is reported ahead of reportLoaded on every successful load.
            reportCode(11);
            reportLoaded();
        }

        @Override
        public void onError(@NotNull Ad ad, @NotNull AdError adError) {
            int errorCode = adError.getErrorCode();
            String errorMsg = adError.getErrorMessage();
            // The SDK error code and message are forwarded unchanged as the placement error.
            reportPlacementError(errorCode, errorMsg);
        }

        @Override
        public void onAdClicked(@NotNull Ad ad) {
            reportClicked();
        }

        @Override
        public void onLoggingImpression(@NotNull Ad ad) {
            // The shown event is tied to the impression log rather than to
            // onInterstitialDisplayed, which does nothing.
            reportShown();
        }

        @Override
        public void onInterstitialDisplayed(@NotNull Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(@NotNull Ad ad) {
            reportClosed();
        }
    }
}
