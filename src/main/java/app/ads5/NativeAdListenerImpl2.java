/*
 * TradPlus native ad listener that forwards the SDK events of one slot to a TemplateAdapter. A
 * successful load is checked against the TradPlus adapter's readyPlacements set to refuse a second
 * load. The load then stores the converted ad info and reports the network code, and it launches
 * two GlobalScope coroutines: LoadedNotifyJob signals the load and AdReportJob reports the
 * creative. Impression and show failure clear the adapter's timers first; close and click pass
 * straight through.
 */
package app.ads5;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.NativeAdListener;

import java.util.HashSet;

import kotlin.Unit;

public final class NativeAdListenerImpl2 extends NativeAdListener {
    public final TemplateAdapter $adCallback;
    public final String $slotId;

    public NativeAdListenerImpl2(String $slotId, TemplateAdapter $adCallback) {
        this.$slotId = $slotId;
        this.$adCallback = $adCallback;
    }

    @Override
    public final void onAdLoaded(TPAdInfo adInfo, TPBaseAd ad) {
        AdapterFactory3 factory = AdapterFactory3.instance;
        InitTask adapter = factory.getAdapter(22);
        TemplateAdapter adCallback = this.$adCallback;
        // If the TradPlus adapter already lists this slot as ready, the load is reported as error
        // -10009 and nothing else in this method runs.
        if ((adapter instanceof TradPlusSdkAdapter) && ((TradPlusSdkAdapter) adapter).readyPlacements.contains(this.$slotId)) {
            adCallback.reportLoadError(-10009, "ERROR_LOAD_TWICE_ERROR");
            return;
        }
        // Otherwise the adapter's placement id is added to readyPlacements before any reporting,
        // so a later load for the same slot hits the check above.
        InitTask adapter2 = factory.getAdapter(22);
        if (adapter2 instanceof TradPlusSdkAdapter) {
            ((TradPlusSdkAdapter) adapter2).readyPlacements.add(adCallback.placementId);
        }
        Object result;
        // Conversion and applyResponse sit inside a catch-all, so a failure only prints a stack
        // trace and the load still goes on to be reported. With a null adInfo, neither the stored
        // info nor the response is updated.
        if (adInfo != null) {
            try {
                Result.Companion companion = Result.Companion;
                adCallback.applyResponse(adCallback.adInfo = CacheUtils.toAdInfo(adInfo));
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = new Result.Failure(th);
            }
            Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (exceptionOrNull != null) {
                exceptionOrNull.printStackTrace();
            }
        }
        HashSet hashSet = CacheUtils.seenKeys;
        String networkId = "";
        String adNetworkId;
        // A missing ad info or network id becomes the empty string before networkCode maps it to a
        // number.
        if (adInfo == null || (adNetworkId = adInfo.adNetworkId) == null) {
            adNetworkId = "";
        }
        adCallback.reportCode(CacheUtils.networkCode(adNetworkId));
        kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
        // GlobalScope with an empty context runs the job on the default dispatcher, detached from
        // any lifecycle. This method returns without waiting for reportLoaded.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadedNotifyJob(adCallback, null));
        String str = this.$slotId;
        // The network id is resolved again the same way, with the empty string as fallback, to
        // compute the code passed to AdReportJob.
        if (adInfo != null) {
            String loadedNetworkId = adInfo.adNetworkId;
            if (loadedNetworkId != null) {
                networkId = loadedNetworkId;
            }
        }
        int code = CacheUtils.networkCode(networkId);
        AdType adType = AdType.TYPE_NATIVE;
        String placement = adCallback.scene;
        Object result2;
        // A failure to launch the report is caught here, so it cannot propagate into the SDK's
        // callback thread.
        try {
            Result.Companion companion3 = Result.Companion;
            result2 = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AdReportJob(str, adType, placement, code, null));
        } catch (Throwable th) {
            Result.Companion companion4 = Result.Companion;
            result2 = new Result.Failure(th);
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError adError) {
        TemplateAdapter nativeAdAdapter = this.$adCallback;
        // A null error is reported as code 0 with a null message.
        int errorCode = adError != null ? adError.getErrorCode() : 0;
        String errorMsg = adError != null ? adError.getErrorMsg() : null;
        nativeAdAdapter.reportLoadError(errorCode, errorMsg);
    }

    @Override
    public final void onAdImpression(TPAdInfo adInfo) {
        TemplateAdapter nativeAdAdapter = this.$adCallback;
        // Timers are cleared before the shown report. The reported info merges what was stored at
        // load with the info of this impression.
        nativeAdAdapter.clearTimers();
        nativeAdAdapter.reportShown();
        HashSet hashSet = CacheUtils.seenKeys;
        nativeAdAdapter.reportAdInfo(CacheUtils.mergeInfo(nativeAdAdapter.adInfo, adInfo));
    }

    @Override
    public final void onAdShowFailed(TPAdError adError, TPAdInfo adInfo) {
        TemplateAdapter nativeAdAdapter = this.$adCallback;
        nativeAdAdapter.clearTimers();
        // Same mapping as for load failures: a null error gives code 0 and a null message.
        nativeAdAdapter.reportShowError(adError != null ? adError.getErrorCode() : 0, adError != null ? adError.getErrorMsg() : null);
    }

    @Override
    public final void onAdClosed(TPAdInfo adInfo) {
        this.$adCallback.reportClosed();
    }

    @Override
    public final void onAdClicked(TPAdInfo adInfo) {
        this.$adCallback.reportClicked();
    }
}
