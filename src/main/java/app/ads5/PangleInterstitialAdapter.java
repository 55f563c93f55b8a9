/*
 * Adapts a Pangle interstitial to the AdAdapter callbacks. load hands the ad id, this adapter and
 * any "ad_info" config to InterstitialLoadListener. showInterstitial attaches an interaction
 * listener to the held ad before showing it. The showPending flag links each show call to the next
 * onAdShowed, so the shown event is reported once per show.
 */
package app.ads5;

import kotlin.jvm.internal.Ref;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import admodel.AdConfig;

/**
 * Pangle 插屏广告适配器。字节跳动平台插屏广告 SDK 加载与展示封装。
 */
public final class PangleInterstitialAdapter extends AdAdapter {

    public PAGInterstitialAd ad;
    public boolean showPending;

    public PangleInterstitialAdapter(AdEventCallback callback) {
        super(callback);
    }

    /**
     * 加载广告：读取 "ad_info" 后调用 PAGInterstitialAd.loadAd。
     */
    @Override
    public void load(@NotNull String adId, @NotNull HashMap strategy) {
        refs.AdInfoRef adInfoRef = new refs.AdInfoRef<>();
        try {
            // A missing or mistyped "ad_info" leaves adInfoRef.element null. The load still goes
            // ahead.
            adInfoRef.value = (AdConfig) strategy.get("ad_info");
        } catch (Throwable e) {
        }
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        // The listener receives this adapter and the ad info holder, so load results arrive
        // through the listener rather than as a return value.
        PAGInterstitialAd.loadAd(adId, request, new InterstitialLoadListener(adId, this, adInfoRef));
    }

    /**
     * 展示广告：校验广告对象 + Activity 非空，设置展示/点击/关闭回调后调用 ad.show(act)。
     */
    @Override
    public boolean showInterstitial(@NotNull Activity act) {
        PAGInterstitialAd currentAd = this.ad;
        // Returns false without changing showPending when no ad is held or no Activity is given.
        if (currentAd == null || act == null) return false;
        // Set before the listener is attached, so the first onAdShowed after this call reports
        // shown. Any repeat onAdShowed finds the flag false and is ignored.
        this.showPending = true;
        currentAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked() {
                PangleInterstitialAdapter.this.reportClicked();
            }

            @Override
            public void onAdDismissed() {
                PangleInterstitialAdapter.this.reportClosed();
            }

            @Override
            public void onAdShowed() {
                if (PangleInterstitialAdapter.this.showPending) {
                    PangleInterstitialAdapter.this.showPending = false;
                    PangleInterstitialAdapter.this.reportShown();
                }
            }
        });
        PAGInterstitialAd showAd = this.ad;
        if (showAd != null) {
            showAd.show(act);
        }
        return true;
    }

    /**
     * 销毁广告资源，释放 ad 引用。
     */
    @Override
    public void destroy() {
        // Only drops the reference; no SDK destroy call is made here.
        this.ad = null;
    }

    @Override
    public boolean hasNoAd() {
        // Always false, whether or not an ad is held.
        return false;
    }

    @Override
    public void pause() {
    }
}
