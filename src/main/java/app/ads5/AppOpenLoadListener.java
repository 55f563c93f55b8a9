/*
 * Receives Pangle app-open load results and forwards them to a PangleAppOpenLoader. On success it
 * reads a price from the ad's media extra info, reports that price and attaches a bid to the
 * AdConfig in the shared reference. It then stores the ad and reports it as loaded. On error it
 * passes the code and message straight through.
 */
package app.ads5;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;

import admodel.AdConfig;
import refs.AdInfoRef;

public final class AppOpenLoadListener implements PAGAppOpenAdLoadListener {
    public final PangleAppOpenLoader loader;
    public final AdInfoRef context;

    /**
     * The first argument is not stored.
     */
    public AppOpenLoadListener(String str, PangleAppOpenLoader pangleAppOpenLoader, AdInfoRef ref) {
        this.loader = pangleAppOpenLoader;
        this.context = ref;
    }

    @Override
    public void onAdLoaded(PAGAppOpenAd pAGAppOpenAd) {
        // The reference is read when loading finishes, so whatever AdConfig it holds at that
        // moment receives the bid.
        AdConfig config = (AdConfig) this.context.value;
        PangleAppOpenLoader pangleAppOpenLoader = this.loader;
        if (pAGAppOpenAd != null && pAGAppOpenAd.getMediaExtraInfo() != null) {
            double price = 0d;
            try {
                // A missing key yields null and keeps price at 0; a non-Double value throws
                // ClassCastException, which is swallowed and also leaves 0.
                Double reported = (Double) pAGAppOpenAd.getMediaExtraInfo().get("price");
                if (reported != null) {
                    price = reported.doubleValue();
                }
            } catch (Exception e) {
            }
            // Only a positive price is reported and attached as a bid.
            if (!(price < 1.0E-10d)) {
                pangleAppOpenLoader.reportPrice(price);
                if (config != null) {
                    config.bidInfo = new BidInfo(price, "", new PangleBiddingListener(pAGAppOpenAd));
                }
            }
        }
        // These steps run whether or not a price was found, and also when the ad itself is null.
        pangleAppOpenLoader.appOpenAd = pAGAppOpenAd;
        pangleAppOpenLoader.reportCode(6);
        pangleAppOpenLoader.reportLoaded();
    }

    @Override
    public void onError(int code, String str) {
        this.loader.reportPlacementError(code, str);
    }
}
