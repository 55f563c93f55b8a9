/*
 * Per-layer load listener for the TradPlus interstitial flow. It forwards bidding and layer events
 * to the adapter's AdEventCallback, tagged with the ad source id, the numeric network id and the
 * adapter's scenario. Each of the three handlers returns quietly when the ad info or the callback
 * is null.
 */
package app.ads5;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public final class BiddingListener extends DefaultLoadListener {

    public final TradPlusInterstitialAdapter reporter;

    /**
     * The string argument is not stored; only the adapter is kept, and its scenario and listener
     * are read fresh on each event.
     */
    public BiddingListener(String str, TradPlusInterstitialAdapter tradPlusInterstitialAdapter) {
        this.reporter = tradPlusInterstitialAdapter;
    }

    @Override
    public final void onBiddingEnd(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        super.onBiddingEnd(tPAdInfo, tPAdError);
        final TradPlusInterstitialAdapter tradPlusInterstitialAdapter = this.reporter;
        // A null error or a non-zero code takes this branch and reports through reportAdLoaded.
        // Only an error object whose code is 0 goes on to the branch that parses the eCPM.
        if (tPAdError == null || tPAdError.getErrorCode() != 0) {
            if (tPAdInfo != null) {
                String str = tPAdInfo.adSourceId;
                // Integer.parseInt throws NumberFormatException on a null or non-numeric network
                // id, and nothing here catches it.
                int parseInt = Integer.parseInt(tPAdInfo.adNetworkId);
                String str2 = tradPlusInterstitialAdapter.scenario;
                AdEventCallback adEventCallback = tradPlusInterstitialAdapter.listener;
                if (adEventCallback != null) {
                    adEventCallback.reportAdLoaded(str, parseInt, str2);
                    return;
                }
                return;
            }
            return;
        }
        if (tPAdInfo != null) {
            // The eCPM string is parsed as a decimal, so "1.25" becomes 1.25. This callback takes
            // its arguments as source id, scenario, price, network id, an order that differs from
            // the other calls.
            double parseDouble = Double.parseDouble(tPAdInfo.ecpm);
            String str3 = tPAdInfo.adSourceId;
            int parseInt2 = Integer.parseInt(tPAdInfo.adNetworkId);
            String str4 = tradPlusInterstitialAdapter.scenario;
            AdEventCallback adEventCallback2 = tradPlusInterstitialAdapter.listener;
            if (adEventCallback2 != null) {
                adEventCallback2.onAdParamsReady(str3, str4, parseDouble, parseInt2);
            }
        }
    }

    @Override
    public final void onBiddingStart(TPAdInfo tPAdInfo) {
        if (tPAdInfo != null) {
            String str = tPAdInfo.adSourceId;
            int parseInt = Integer.parseInt(tPAdInfo.adNetworkId);
            TradPlusInterstitialAdapter tradPlusInterstitialAdapter = this.reporter;
            String str2 = tradPlusInterstitialAdapter.scenario;
            AdEventCallback adEventCallback = tradPlusInterstitialAdapter.listener;
            if (adEventCallback != null) {
                // The start of bidding is forwarded through onShowFailed, which takes the network
                // id before the source id.
                adEventCallback.onShowFailed(parseInt, str, str2);
            }
        }
    }

    @Override
    public final void oneLayerLoadStart(TPAdInfo tPAdInfo) {
        if (tPAdInfo != null) {
            // The bidding flag is read before the other fields and passed as the last argument to
            // onAdDisplayed.
            boolean z = tPAdInfo.isBiddingNetwork;
            String str = tPAdInfo.adSourceId;
            int parseInt = Integer.parseInt(tPAdInfo.adNetworkId);
            TradPlusInterstitialAdapter tradPlusInterstitialAdapter = this.reporter;
            String str2 = tradPlusInterstitialAdapter.scenario;
            AdEventCallback adEventCallback = tradPlusInterstitialAdapter.listener;
            if (adEventCallback != null) {
                adEventCallback.onAdDisplayed(str, parseInt, str2, z);
            }
        }
    }
}
