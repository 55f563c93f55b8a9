/*
 * Turns AnyThink banner callbacks into reports on a BannerAdapter4. On load it works out an eCPM,
 * reads AdMob's price by reflection when needed, and reports revenue. It then rejects a placement
 * already recorded in the AnyThink initializer's loadedPlacements, or a load the ext info marks as
 * a custom failure. Otherwise it records the placement, reports price, network code and loaded,
 * and launches a ReportCoroutine on GlobalScope. Shows and auto-refreshes report a show with price
 * info, while failures are parsed into a numeric code.
 */
package app.ads5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.network.admob.AdmobATBannerAdapter;

import java.lang.reflect.Field;


// Listener for AnyThink banner events.
public final class AnyThinkBannerListener implements ATBannerExListener {
    public final BannerAdapter4 owner;
    public final String placementId;

    public AnyThinkBannerListener(BannerAdapter4 owner, String placementId) {
        this.owner = owner;
        this.placementId = placementId;
    }

    @Override
    public final void onBannerLoaded() {
        BannerAdapter4 adapter = this.owner;
        ATBannerView bannerView = adapter.bannerView;
        ATAdStatusInfo statusInfo;
        ATAdInfo atTopAdInfo;
        // A missing view or missing status leaves atTopAdInfo null, and that leads to error 2
        // further down.
        if (bannerView != null && (statusInfo = bannerView.checkAdStatus()) != null) {
            atTopAdInfo = statusInfo.getATTopAdInfo();
        } else {
            atTopAdInfo = null;
        }
        double ecpm = 0.0;
        double bidPrice;
        if (atTopAdInfo != null) {
            ecpm = atTopAdInfo.getEcpm();
            // For any network whose mapped code is not 4, bidPrice stays 0.0 and ecpm keeps the
            // SDK value.
            if (AdUtils.toAdCode(atTopAdInfo.getNetworkFirmId()) != 4) {
                bidPrice = 0.0;
            } else {
                // Reads the AdMob price from the adapter's unit group info via reflection.
                try {
                    Field adapterField = atTopAdInfo.getClass().getDeclaredField("a");
                    adapterField.setAccessible(true);
                    Object networkAdapter = adapterField.get(atTopAdInfo);
                    if (networkAdapter instanceof AdmobATBannerAdapter) {
                        bt unitGroupInfo = ((AdmobATBannerAdapter) networkAdapter).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field priceField = unitGroupInfo.getClass().getDeclaredField("M");
                            priceField.setAccessible(true);
                            ecpm = priceField.getDouble(unitGroupInfo);
                        } else {
                            ecpm = 0.0;
                        }
                    } else {
                        ecpm = 0.0;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ecpm = 0.0;
                }
                // The !(x > 0.0) form also treats NaN as missing. For example, if reflection
                // yields 0.0 and adapter.ecpm is 1.2, the price becomes 1.2. If adapter.ecpm is
                // also 0, fallbackPrice is called with 2.5 and 20.5.
                if (!(ecpm > 0.0)) {
                    ecpm = adapter.ecpm;
                    if (!(ecpm > 0.0)) {
                        ecpm = AdUtils.fallbackPrice(atTopAdInfo.getPlacementId(), 2.5, 20.5);
                    }
                }
                bidPrice = ecpm;
            }
        } else {
            // Without ad info, both values stay 0.0.
            bidPrice = ecpm;
        }
        // Revenue is reported before the duplicate and custom-failure checks, so it goes out even
        // when the load is rejected afterwards.
        adapter.reportRevenue(ecpm);
        AdapterFactory3 factory = AdapterFactory3.INSTANCE;
        // The task registered under 26 is used only if it is an AnyThinkSdkInitializer; otherwise
        // the duplicate check is skipped.
        InitTask initTask = factory.getAdapter(26);
        if (initTask instanceof AnyThinkSdkInitializer) {
            AnyThinkSdkInitializer initializer = (AnyThinkSdkInitializer) initTask;
            // The same placement must not be reported as loaded twice.
            if (initializer.loadedPlacements.contains(this.placementId)) {
                adapter.reportLoadError(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        if (atTopAdInfo != null) {
            // A custom failure notifies rejection with null and reports error 3, without recording
            // the placement.
            if (AdUtils.isCustomFailure(atTopAdInfo.getExtInfoMap())) {
                adapter.notifyRejected(null);
                adapter.reportLoadError(3, "load failed custom");
                return;
            }
            InitTask currentTask = factory.getAdapter(26);
            if (currentTask instanceof AnyThinkSdkInitializer) {
                AnyThinkSdkInitializer initializer = (AnyThinkSdkInitializer) currentTask;
                // A later onBannerLoaded looks for this.placementId in the set at the duplicate
                // step above.
                initializer.loadedPlacements.add(adapter.placementId);
            }
            // Raw firm id 2 reports bidPrice. That value is the resolved AdMob price only when
            // toAdCode gave 4 above, and 0.0 otherwise. All other firms report the SDK's own eCPM.
            if (atTopAdInfo.getNetworkFirmId() == 2) {
                adapter.reportPrice(bidPrice);
            } else {
                adapter.reportPrice(atTopAdInfo.getEcpm());
            }
            adapter.reportCode(AdUtils.toAdCode(atTopAdInfo.getNetworkFirmId()));
            adapter.reportLoaded();
            ATBannerView loadedView = adapter.bannerView;
            if (loadedView != null) {
                int adCode = AdUtils.toAdCode(atTopAdInfo.getNetworkFirmId());
                AdType adType = AdType.TYPE_BANNER;
                String pcc = adapter.pcc;
                try {
                    // The report runs on GlobalScope, detached from any lifecycle. A failure to
                    // launch is swallowed and does not undo the loaded report above.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportCoroutine(loadedView, adType, pcc, adCode, null));
                } catch (Throwable ignored) {
                }
            }
        } else {
            adapter.reportLoadError(2, "load failed");
        }
    }

    @Override
    public final void onBannerFailed(AdError adError) {
        AdAdapter adapter = this.owner;
        // Pending state is cleared before the error is reported.
        AdAdapter.clearPending(adapter);
        // 100 is used when there is no error, or its code is null or not numeric. For example, a
        // code of "abc" stays 100, while "4001" becomes 4001.
        int code = 100;
        if (adError != null) {
            try {
                String rawCode = adError.getCode();
                if (rawCode != null) {
                    code = Integer.parseInt(rawCode);
                }
            } catch (Exception ignored) {
            }
        }
        adapter.reportLoadError(code, adError != null ? adError.getDesc() : null);
    }

    @Override
    public final void onBannerClicked(ATAdInfo atAdInfo) {
        this.owner.reportClicked();
    }

    @Override
    public final void onBannerShow(ATAdInfo atAdInfo) {
        AdAdapter adapter = this.owner;
        adapter.reportShown();
        adapter.reportAdInfo(AdUtils.toPricePoint(atAdInfo));
    }

    @Override
    public final void onBannerClose(ATAdInfo atAdInfo) {
        this.owner.reportClosed();
    }

    @Override
    public final void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
        // An auto-refresh is treated as a new show, so it reports both the show and the new ad's
        // price info, as onBannerShow does.
        AdAdapter adapter = this.owner;
        adapter.reportShown();
        adapter.reportAdInfo(AdUtils.toPricePoint(atAdInfo));
    }

    /**
     * Refresh failures, download confirmations and deeplink results are ignored.
     */
    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess, ATAdInfo atAdInfo, boolean isDeeplink) {
    }
}
