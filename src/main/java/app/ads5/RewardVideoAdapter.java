package app.ads5;

import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import ads.CrossProcessRewardListener;

/**
 * TopOn (AnyThink) rewarded video adapter: loads an ATRewardVideoAd for the ad unit;
 * CrossProcessRewardListener takes its load, play and reward callbacks, AdSourceStatusListener
 * the bidding of its sources. Like the other networks' rewarded adapters, no slot builds one
 * (no screen asks for a rewarded ad).
 */
public final class RewardVideoAdapter extends AdAdapter {
    public ATRewardVideoAd rewardedAd;
    public String adUnitId = "";
    /** Scene key the creative report is filed under (the load's pcc0). */
    public String extraInfo = "";
    /** Price the bidding of the sources answered with; the load callback falls back to it. */
    public double bidPrice;

    public RewardVideoAdapter(AdEventCallback listener) {
        super(listener);
    }

    @Override
    public final void load(@NotNull String adUnitId, @NotNull HashMap extras) {
        this.adUnitId = adUnitId;
        Object pcc = extras.get("pcc0");
        this.extraInfo = pcc instanceof String ? (String) pcc : "";
        Context context = com.blankj.utilcode.util.Utils.getApp();
        try {
            ATRewardVideoAd ad = new ATRewardVideoAd(context, adUnitId);
            this.rewardedAd = ad;
            ad.setLocalExtra(extras);
            ad.setAdListener(new CrossProcessRewardListener(this, adUnitId));
            ad.setAdSourceStatusListener(new AdSourceStatusListener(this, adUnitId));
            ad.load();
        } catch (Throwable e) {
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    @Override
    public final boolean hasNoAd() {
        ATRewardVideoAd ad = this.rewardedAd;
        return ad != null && ad.isAdReady();
    }

    @Override
    public final void destroy() {
        this.rewardedAd = null;
    }
}
