/*
 * Passes each TradPlus rewarded-ad event to one TradPlusRewardedAdapter, which the listener holds
 * but does not create. On load it stores the price from the ad info on the adapter and reports it,
 * then reports the network code and the load itself. On impression it reports the show, then
 * builds price info from the price the adapter holds, which onAdLoaded sets. A missing error
 * object is reported as code 0 with a null message.
 */
package tradplus;

import app.ads5.CacheUtils;
import app.ads5.TradPlusRewardedAdapter;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;

// Listener that forwards TradPlus rewarded ad events back to the rewarded adapter.
public final class TradPlusRewardListener implements RewardAdListener {
    public final String placementId;
    public final TradPlusRewardedAdapter adapter;

    public TradPlusRewardListener(String placementId, TradPlusRewardedAdapter adapter) {
        this.placementId = placementId;
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(TPAdInfo tPAdInfo) {
        if (tPAdInfo != null) {
            try {
                // The price is stored on the adapter before it is reported, because onAdImpression
                // reads it back later. A failure while reading it is only printed, so the load is
                // still reported.
                adapter.price = CacheUtils.toPricePoint(tPAdInfo);
                adapter.reportPrice(adapter.price);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // With no info or no network id, an empty id is passed instead of null. The code and load
        // reports run even when the price step failed or the info was null.
        adapter.reportCode(CacheUtils.networkFirmId(tPAdInfo != null && tPAdInfo.adNetworkId != null ? tPAdInfo.adNetworkId : ""));
        adapter.reportLoaded();
    }

    @Override
    public void onAdFailed(TPAdError tPAdError) {
        adapter.reportLoadError(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }

    @Override
    public void onAdImpression(TPAdInfo tPAdInfo) {
        adapter.reportShown();
        adapter.reportAdInfo(CacheUtils.buildPriceInfo(adapter.price, tPAdInfo));
    }

    @Override
    public void onAdClicked(TPAdInfo tPAdInfo) {
        adapter.reportClicked();
    }

    @Override
    public void onAdClosed(TPAdInfo tPAdInfo) {
        adapter.reportClosed();
    }

    @Override
    public void onAdVideoError(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        adapter.reportShowError(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }
}
