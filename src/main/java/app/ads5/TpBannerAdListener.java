/*
 * Receives TradPlus banner callbacks and turns them into BannerAdWrapper reports. On load it
 * rejects a placement already in the TradPlus adapter's readyPlacements, then records it, stores
 * and reports the price, and reports the network code. It then launches two GlobalScope
 * coroutines: one reports the banner loaded and the other runs an AdReportJob. Impression and show
 * failure both remove the cached banner before reporting.
 */
package app.ads5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;


// Listener that forwards TradPlus banner ad events back to the ad wrapper.
public final class TpBannerAdListener extends BannerAdListener {
    public final String placementId;
    public final BannerAdWrapper adCallback;

    public TpBannerAdListener(String placementId, BannerAdWrapper adCallback) {
        super();
        this.placementId = placementId;
        this.adCallback = adCallback;
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        this.adCallback.reportClicked();
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        this.adCallback.reportClosed();
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        BannerAdWrapper wrapper = this.adCallback;
        // The cached banner is removed before the show is reported.
        wrapper.removeCachedBanner();
        wrapper.reportShown();
        wrapper.reportAdInfo(CacheUtils.buildPriceInfo(wrapper.price, tPAdInfo));
    }

    @Override
    public final void onAdLoadFailed(TPAdError tPAdError) {
        // A null error reports code 0 and a null message.
        int code = tPAdError != null ? tPAdError.getErrorCode() : 0;
        String message = tPAdError != null ? tPAdError.getErrorMsg() : null;
        this.adCallback.reportLoadError(code, message);
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo) {
        AdapterFactory3 factory = AdapterFactory3.INSTANCE;
        InitTask initTask = factory.getAdapter(22);
        boolean isTradPlus = initTask instanceof TradPlusSdkAdapter;
        BannerAdWrapper wrapper = this.adCallback;
        if (isTradPlus) {
            TradPlusSdkAdapter sdkAdapter = (TradPlusSdkAdapter) initTask;
            // The same placement must not be reported as loaded twice.
            if (sdkAdapter.readyPlacements.contains(this.placementId)) {
                wrapper.reportLoadError(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        InitTask currentTask = factory.getAdapter(22);
        if (currentTask instanceof TradPlusSdkAdapter) {
            TradPlusSdkAdapter sdkAdapter = (TradPlusSdkAdapter) currentTask;
            // The placement is recorded before the price is read, so a later load for the same
            // placement is rejected even if pricing below throws.
            sdkAdapter.readyPlacements.add(wrapper.placement);
        }
        if (tPAdInfo != null) {
            try {
                // The price is stored and reported in one step, and the stored value is reused at
                // impression for the price info. If the conversion throws, the old price stays and
                // no price is reported.
                wrapper.reportPrice(wrapper.price = CacheUtils.toPricePoint(tPAdInfo));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        String networkId = "";
        String adNetworkId;
        // Missing info or a missing network id becomes an empty string before being converted to a
        // firm id.
        if (tPAdInfo == null || (adNetworkId = tPAdInfo.adNetworkId) == null) {
            adNetworkId = "";
        }
        wrapper.reportCode(CacheUtils.networkFirmId(adNetworkId));
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
        // reportLoaded runs inside this coroutine, so it may happen after this method returns,
        // unlike the price and code reports above.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TpBannerLoadCoroutine(wrapper, null));
        String placement = this.placementId;
        if (tPAdInfo != null) {
            String loadedNetworkId = tPAdInfo.adNetworkId;
            if (loadedNetworkId != null) {
                networkId = loadedNetworkId;
            }
        }
        int firmId = CacheUtils.networkFirmId(networkId);
        AdType adType = AdType.TYPE_BANNER;
        String requestId = wrapper.requestId;
        try {
            // Launch failures are swallowed and do not affect the reports already made.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AdReportJob(placement, adType, requestId, firmId, null));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onAdShowFailed(TPAdError tPAdError, TPAdInfo tPAdInfo) {
        BannerAdWrapper wrapper = this.adCallback;
        wrapper.removeCachedBanner();
        wrapper.reportShowError(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }
}
