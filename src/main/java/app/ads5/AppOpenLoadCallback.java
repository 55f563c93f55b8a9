/*
 * Receives the outcome of one app open ad request on behalf of an AppOpenAdWrapper. On failure it
 * records any positive price with PriceStats and reports a placement error. On success it stores
 * the ad and takes the ad source id from the response info. It then reports a price, a network
 * code from AdNetworkMapper and the loaded event, and launches ReportAdCoroutine with the ad, its
 * type, the extra info and that code.
 */
package app.ads5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;

import pricing.PriceConverter;
import kotlin.Result;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdWrapper owner;
    public final String adUnitId;

    public AppOpenLoadCallback(AppOpenAdWrapper appOpenAdWrapper, String str) {
        this.owner = appOpenAdWrapper;
        this.adUnitId = str;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenAdWrapper appOpenAdWrapper = owner;
        // 1e-9 is the threshold for a real price, because price defaults to -1.0.
        if (appOpenAdWrapper.price > 1.0E-9d) {
            HashMap records = PriceStats.records;
            PriceStats.recordPaid(appOpenAdWrapper.price, adUnitId);
        }
        appOpenAdWrapper.reportPlacementError(loadAdError.getCode(), loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        String str;
        ResponseInfo responseInfo;
        AdapterResponseInfo adapterResponseInfo;
        AppOpenAdWrapper appOpenAdWrapper = owner;
        appOpenAdWrapper.appOpenAd = appOpenAd;
        // A null at any step from ad to ad source id yields an empty string.
        if (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null
                || (adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null
                || (str = adapterResponseInfo.getAdSourceId()) == null) {
            str = "";
        }
        appOpenAdWrapper.adSourceId = str;
        HashMap cache = AverageCache.cache;
        // The unit's cached average price acts as a floor for the price that is reported.
        double average = AverageCache.getAverage(adUnitId);
        double d = appOpenAdWrapper.price;
        if (d > 1.0E-9d) {
            PriceStats.recordShow(d, adUnitId);
            appOpenAdWrapper.displayPrice = PriceConverter.convert(appOpenAdWrapper.price);
            double d2 = appOpenAdWrapper.price;
            // The higher of the parsed price and the average is reported, so a price of 2.5 with
            // an average of 3.0 reports 3.0. With no parsed price, the average is reported only
            // when it exceeds 1e-9.
            if (d2 > average) {
                appOpenAdWrapper.reportPrice(d2);
            } else {
                appOpenAdWrapper.reportPrice(average);
            }
        } else if (average > 1.0E-9d) {
            appOpenAdWrapper.reportPrice(average);
        }
        // The network code is reported before reportLoaded fires.
        appOpenAdWrapper.reportCode(AdNetworkMapper.resolveCode(appOpenAdWrapper.adSourceId));
        appOpenAdWrapper.reportLoaded();
        int resolveCode = AdNetworkMapper.resolveCode(appOpenAdWrapper.adSourceId);
        String str2 = appOpenAdWrapper.extraInfo;
        Object outcome;
        try {
            Result.Companion companion = Result.Companion;
            // A failure to launch is caught into a Result.Failure, so it is not thrown back into
            // the ad SDK callback.
            outcome = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportAdCoroutine(appOpenAd, AdType.TYPE_OPEN, str2, resolveCode, null));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            outcome = new Result.Failure(th);
        }
    }

}
