/*
 * Receives rewarded-ad load results for PangleRewardedAdapter. It reports a price of at least
 * 1e-10 from the ad's media extra info and, when an AdConfig is set in the shared AdInfoRef,
 * attaches a BidInfo to it.
 */
package app.ads5;

import admodel.AdConfig;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

import refs.AdInfoRef;

public final class PangleRewardLoadListener implements PAGRewardedAdLoadListener {

    public final PangleRewardedAdapter listener;
    public final AdInfoRef holder;

    public PangleRewardLoadListener(String placementId, PangleRewardedAdapter listener, AdInfoRef holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        PangleAd ad = (PAGRewardedAd) loaded;
        AdConfig candidate = (AdConfig) this.holder.value;
        PangleRewardedAdapter p1 = this.listener;

        if (ad != null && ad.getMediaExtraInfo() != null) {
            double price = 0.0;
            Double rawPrice = 0.0;

            try {
                // A missing or non-Double price leaves 0.0, which is below the threshold and so is
                // not reported.
                rawPrice = (Double) ad.getMediaExtraInfo().get("price");
            } catch (Exception e) {
                // a missing or non-numeric price counts as zero
            }

            if (rawPrice != null) {
                price = rawPrice;
            }

            if (!(price < 1.0E-10D)) {
                p1.reportPrice(price);

                if (candidate != null) {
                    candidate.bidInfo = new BidInfo(price, "", new PangleBiddingListener(ad));
                }
            }
        }

        // Code 6 and a load are reported even when the ad is null, and the ad itself is not stored
        // on the adapter.
        p1.reportCode(6);
        p1.reportLoaded();
    }

    @Override
    public final void onError(int code, String message) {
        this.listener.reportPlacementError(code, message);
    }
}
