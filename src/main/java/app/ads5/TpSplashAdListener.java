/*
 * Receives TradPlus splash callbacks and turns them into TradPlusSplashAdapter reports. A load is
 * accepted only if its placement is not already in readyPlacements and the ad info has a non-empty
 * ad source id. An accepted load records the placement, stores and reports the price and network
 * code, and launches a loaded-report coroutine and an AdReportJob on GlobalScope. Close detaches
 * the ad container from the activity content, while impression and show failure call resume before
 * reporting.
 */
package app.ads5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;


// Listener that forwards TradPlus splash events back to the adapter.
public final class TpSplashAdListener extends SplashAdListener {
    public final TradPlusSplashAdapter adCallback;
    public final String placementId;

    public TpSplashAdListener(String placementId, TradPlusSplashAdapter adCallback) {
        super();
        this.adCallback = adCallback;
        this.placementId = placementId;
    }

    @Override
    public final void onAdClicked(TPAdInfo tPAdInfo) {
        this.adCallback.reportClicked();
    }

    @Override
    public final void onAdClosed(TPAdInfo tPAdInfo) {
        TradPlusSplashAdapter adapter = this.adCallback;
        // Views are detached only when the activity content and the container are both still set;
        // otherwise only the close is reported.
        if (adapter.activityContent != null) {
            ViewGroup container = adapter.adContainer;
            if (container != null) {
                container.removeAllViews();
                ViewGroup content = adapter.activityContent;
                if (content != null) {
                    content.removeView(adapter.adContainer);
                }
                // Both references are cleared, so a second close finds activityContent null and
                // skips the view removal.
                adapter.activityContent = null;
                adapter.adContainer = null;
            }
        }
        adapter.reportClosed();
    }

    @Override
    public final void onAdImpression(TPAdInfo tPAdInfo) {
        TradPlusSplashAdapter adapter = this.adCallback;
        // resume is called before the show is reported, here and on show failure.
        adapter.resume();
        adapter.reportShown();
        adapter.reportAdInfo(CacheUtils.buildPriceInfo(adapter.price, tPAdInfo));
    }

    @Override
    public final void onAdLoadFailed(TPAdError tPAdError) {
        // A null error reports code 0 and a null message.
        int code = tPAdError != null ? tPAdError.getErrorCode() : 0;
        String message = tPAdError != null ? tPAdError.getErrorMsg() : null;
        this.adCallback.reportLoadError(code, message);
    }

    @Override
    public final void onAdLoaded(TPAdInfo tPAdInfo, TPBaseAd tPBaseAd) {
        AdapterFactory3 factory = AdapterFactory3.INSTANCE;
        InitTask initTask = factory.getAdapter(22);
        boolean isTradPlus = initTask instanceof TradPlusSdkAdapter;
        TradPlusSplashAdapter adapter = this.adCallback;
        if (isTradPlus) {
            TradPlusSdkAdapter sdkAdapter = (TradPlusSdkAdapter) initTask;
            // The same placement must not be reported as loaded twice.
            if (sdkAdapter.readyPlacements.contains(this.placementId)) {
                adapter.reportLoadError(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        String adSourceId;
        if (tPAdInfo != null) {
            adSourceId = tPAdInfo.adSourceId;
        } else {
            adSourceId = null;
        }
        // A non-empty ad source id marks a usable load; null info or an empty id falls through to
        // the custom failure below.
        if (adSourceId != null && adSourceId.length() != 0) {
            InitTask currentTask = factory.getAdapter(22);
            if (currentTask instanceof TradPlusSdkAdapter) {
                TradPlusSdkAdapter sdkAdapter = (TradPlusSdkAdapter) currentTask;
                // Records adapter.placementId, while the check above looked for this.placementId.
                sdkAdapter.readyPlacements.add(adapter.placementId);
            }
            if (tPAdInfo != null) {
                try {
                    // The price is stored and reported in one step, and onAdImpression reuses the
                    // stored value; if the conversion throws, no price is reported.
                    adapter.reportPrice(adapter.price = CacheUtils.toPricePoint(tPAdInfo));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            String networkId = "";
            String adNetworkId;
            if (tPAdInfo == null || (adNetworkId = tPAdInfo.adNetworkId) == null) {
                adNetworkId = "";
            }
            adapter.reportCode(CacheUtils.networkFirmId(adNetworkId));
            kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
            // reportLoaded runs in this coroutine, so it may happen after the method returns.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TpSplashLoadCoroutine(adapter, null));
            String placement = this.placementId;
            if (tPAdInfo != null) {
                String loadedNetworkId = tPAdInfo.adNetworkId;
                if (loadedNetworkId != null) {
                    networkId = loadedNetworkId;
                }
            }
            int firmId = CacheUtils.networkFirmId(networkId);
            AdType adType = AdType.TYPE_OPEN;
            // The splash job gets adScene as its third argument, where the banner listener passes
            // its requestId.
            String pcc = adapter.adScene;
            try {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AdReportJob(placement, adType, pcc, firmId, null));
            } catch (Throwable ignored) {
            }
            // Returning here keeps an accepted load from reaching the failure reports below.
            return;
        }
        String pcc = adapter.adScene;
        AdEventCallback listener = adapter.listener;
        if (listener != null) {
            // Without a source id, the listener still gets onAdReady with the scene, and the load
            // is then reported as error 3.
            listener.onAdReady(pcc);
        }
        adapter.reportLoadError(3, "load failed custom");
    }

    @Override
    public final void onAdShowFailed(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        TradPlusSplashAdapter adapter = this.adCallback;
        // Resumes before reporting the show error, as on impression.
        adapter.resume();
        adapter.reportShowError(tPAdError != null ? tPAdError.getErrorCode() : 0, tPAdError != null ? tPAdError.getErrorMsg() : null);
    }
}
