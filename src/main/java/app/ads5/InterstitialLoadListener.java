/*
 * Pangle interstitial load listener that hands the loaded ad to its adapter, extracting a price
 * from the ad's media extra info when present. A positive price is reported and, if the shared
 * config reference holds a config, attached as bid info with a bidding listener for the ad. Errors
 * go straight to the adapter's placement error report.
 */
package app.ads5;

import kotlin.jvm.internal.Ref.ObjectRef;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import java.util.Map;

import admodel.AdConfig;

public final class InterstitialLoadListener implements PAGInterstitialAdLoadListener {

    public final PangleInterstitialAdapter adapter;
    public final refs.AdInfoRef callback;

    public InterstitialLoadListener(String adUnitId, PangleInterstitialAdapter adapter, refs.AdInfoRef callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd obj) {
        PAGInterstitialAd ad = obj;

        AdConfig adInfo = (AdConfig) this.callback.value;
        PangleInterstitialAdapter adapter = this.adapter;

        double price1 = 0.0d;
        if (ad != null && ad.getMediaExtraInfo() != null) {
            try {
                Map mediaExtraInfo = ad.getMediaExtraInfo();
                Object object = mediaExtraInfo.get("price");
                // A missing or non-Double price makes this cast throw, and the catch turns that
                // into 0.
                price1 = (Double) object;
            } catch (Exception e) {
                price1 = 0.0d;
            }
        }

        // Prices below 1e-10, including the 0 fallback and any negative value, skip price
        // reporting and bid info; a price of 0.35, for example, is reported.
        if (!(price1 < 1.0E-10d)) {
            adapter.reportPrice(price1);

            if (adInfo != null) {
                adInfo.bidInfo = new BidInfo(price1, "", new PangleBiddingListener(ad));
            }
        }

        // The ad is stored and code 6 reported before reportLoaded, so the adapter is complete
        // when the load is announced.
        adapter.ad = ad;
        adapter.reportCode(6);
        adapter.reportLoaded();
    }

    @Override
    public final void onError(int error, String message) {
        adapter.reportPlacementError(error, message);
    }
}
