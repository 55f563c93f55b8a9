/*
 * Google rewarded-ad load callback that completes a rewarded adapter's load. On success it stores
 * the ad and its source id, reports a price, maps the source id to a network code, reports the
 * load and then launches analytics reporting for the ad. On failure it records any positive bid
 * price as paid and reports the error.
 */
package app.ads5;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.Result;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final String adUnitId;
    public final RewardedAdapter adapter;

    public RewardedLoadCallback(RewardedAdapter adapter, String adUnitId) {
        super();
        this.adUnitId = adUnitId;
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        String sourceId;
        int code;
        RewardedAd ad = obj;
        RewardedAdapter adapter = this.adapter;
        adapter.rewardedAd = ad;
        // A null anywhere in the response chain leaves the source id empty instead of throwing.
        if (ad == null ||
                ad.getResponseInfo() == null ||
                ad.getResponseInfo().getLoadedAdapterResponseInfo() == null ||
                ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceId() == null) {
            sourceId = "";
        } else {
            sourceId = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceId();
        }
        adapter.adSourceId = sourceId;
        double average = AverageCache.getAverage(adUnitId);
        // Example: a bid of 2.5 with an average of 1.8 reports 2.5; a bid of 0 with an average of
        // 1.8 reports 1.8; if both are at or below 1e-9, no price is reported.
        if (adapter.price > 1.0E-9) {
            PriceStats.recordShow(adapter.price, adUnitId);
            // Report the higher of the bid price and the cached average
            if (adapter.price > average) {
                adapter.reportPrice(adapter.price);
            } else {
                adapter.reportPrice(average);
            }
        } else if (average > 1.0E-9) {
            adapter.reportPrice(average);
        }
        // Code and price are set before reportLoaded, so listeners see them when the load is
        // announced.
        adapter.reportCode(AdNetworkMapper.resolveCode(adapter.adSourceId));
        adapter.reportLoaded();
        code = AdNetworkMapper.resolveCode(adapter.adSourceId);
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // The reporter gets the scene in its unit id slot and the resolved code as its source
            // type; a launch exception is caught and wrapped instead of propagating out of the
            // callback.
            result = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportAdCoroutine(ad, AdType.TYPE_REWARD, adapter.scene, code, null));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = new Result.Failure(th);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (adapter.price > 1.0E-9) {
            PriceStats.recordPaid(adapter.price, adUnitId);
        }
        adapter.reportPlacementError(loadAdError.getCode(), loadAdError.getMessage());
    }
}
