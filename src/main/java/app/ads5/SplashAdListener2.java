/*
 * Turns AnyThink splash callbacks into reports on a SplashAdHolder. On load, it takes the top ad
 * info, works out a price and reports revenue. It then rejects a placement already recorded in the
 * AnyThink initializer's loadedPlacements set, or an ad flagged by isCustomFailure. Otherwise it
 * records the load key, reports price, network code and loaded, and launches ReportCoroutine. The
 * remaining callbacks report click, show, close and no-ad errors; timeout and no-ad also call
 * AdAdapter.cancelLoadTimeout.
 */
package app.ads5;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.network.admob.AdmobATSplashAdapter;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import java.lang.reflect.Field;

import kotlin.Result;

/**
 * TopOn SDK 开屏广告监听回调（Ex 版本）。
 */
public final class SplashAdListener2 implements ATSplashExListener {

    /** 宿主开屏广告实例 */
    public final SplashAdHolder host;

    /** 当前广告位 ID，用于防重复加载 */
    public final String placementId;

    public SplashAdListener2(SplashAdHolder host, String placementId) {
        this.host = host;
        this.placementId = placementId;
    }

    /**
     * 广告点击回调。
     * 上报点击事件。
     */
    @Override
    public void onAdClick(ATAdInfo entity) {
        host.reportClicked();
    }

    /**
     * 广告关闭（消失）回调。
     * 隐藏开屏 View 并上报关闭事件。
     */
    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo callbackInfo) {
        View splashView = host.splashView;
        if (splashView != null) {
            // GONE rather than INVISIBLE, so the dismissed splash view no longer takes layout
            // space.
            splashView.setVisibility(View.GONE);
        }
        host.reportClosed();
    }

    /**
     * 加载超时回调。
     */
    @Override
    public void onAdLoadTimeout() {
        // A timeout cancels the holder's timeout and reports neither loaded nor an error.
        AdAdapter.cancelLoadTimeout(host);
    }

    /**
     * 广告加载完成回调。
     * 提取 eCPM 并上报配置、价格、结果。
     */
    @Override
    public void onAdLoaded(boolean isTimeout) {
        // 广告加载完成，提取顶层广告信息
        ATSplashAd splashAd = host.splashAd;
        ATAdStatusInfo adStatusInfo;
        ATAdInfo entity;
        // checkAdStatus may return null. In that case entity stays null and the load ends with
        // error 2 below.
        if (splashAd != null && (adStatusInfo = splashAd.checkAdStatus()) != null) {
            entity = adStatusInfo.getATTopAdInfo();
        } else {
            entity = null;
        }

        // 价格来源：默认取 SDK 的 ecpm；平台码为 4 时改为反射读取 AdmobATSplashAdapter 的 unitGroupInfo.M，
        // 读不到时依次回退到 fallbackEcpm 与本地随机价格。
        double price = 0.0;
        double bidPrice;
        if (entity != null) {
            price = entity.getEcpm();
            // Only network code 4 takes the reflective path. For every other network, bidPrice
            // stays 0 and price keeps the SDK eCPM.
            if (AdUtils.toNetworkCode(entity.getNetworkFirmId()) != 4) {
                bidPrice = 0.0;
            } else {
                try {
                    // Reads declared fields "a" and "M" of SDK classes by name. A missing field or
                    // a changed type throws and is caught here, dropping price to 0 and into the
                    // fallbacks.
                    Field adapterField = entity.getClass().getDeclaredField("a");
                    adapterField.setAccessible(true);
                    Object adapter = adapterField.get(entity);
                    if (adapter instanceof AdmobATSplashAdapter) {
                        bt unitGroupInfo = ((AdmobATSplashAdapter) adapter).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field priceField = unitGroupInfo.getClass().getDeclaredField("M");
                            priceField.setAccessible(true);
                            price = priceField.getDouble(unitGroupInfo);
                        } else {
                            price = 0.0;
                        }
                    } else {
                        price = 0.0;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    price = 0.0;
                }
                // !(price > 0.0) also catches NaN and negative values. For example, reflection
                // yielding 0 with fallbackEcpm 0 ends in randomPrice with bounds 10.5 and 100.5.
                if (!(price > 0.0)) {
                    price = host.fallbackEcpm;
                    if (!(price > 0.0)) {
                        price = AdUtils.randomPrice(entity.getPlacementId(), 10.5, 100.5);
                    }
                }
                bidPrice = price;
            }
        } else {
            // With no entity, both price and bidPrice are 0, so a revenue of 0 is reported before
            // the error below.
            bidPrice = price;
        }

        // 先上报营收，再做后续校验
        host.reportRevenue(price);

        // 频次控制：同一广告位已加载过则直接上报错误
        SdkInitializerRegistry registry = SdkInitializerRegistry.INSTANCE;
        // When registry key 26 does not hold an AnyThinkSdkInitializer, the duplicate check and
        // the recording below are both skipped.
        SdkInitializer initializer = registry.get(26);
        if (initializer instanceof AnyThinkSdkInitializer) {
            AnyThinkSdkInitializer anyThinkInitializer = (AnyThinkSdkInitializer) initializer;
            String placementId = this.placementId;
            // The check uses this listener's placementId, while the add below uses host.loadKey.
            // The two must carry the same value for a repeat load to be caught.
            if (anyThinkInitializer.loadedPlacements.contains(placementId)) {
                host.reportPlacementError(-10009, "ERROR_LOAD_TWICE_ERROR");
                // The revenue has already been reported above, so a rejected repeat still counts
                // its price as revenue.
                return;
            }
        }

        if (entity != null) {
            // 自定义失败标记检测
            if (AdUtils.isCustomFailure(entity.getExtInfoMap())) {
                host.reportShowError(host.placementId);
                host.reportPlacementError(3, "load failed custom");
                return;
            }

            SdkInitializer loadedInitializer = registry.get(26);
            if (loadedInitializer instanceof AnyThinkSdkInitializer) {
                AnyThinkSdkInitializer anyThinkInitializer = (AnyThinkSdkInitializer) loadedInitializer;
                String loadKey = host.loadKey;
                anyThinkInitializer.loadedPlacements.add(loadKey);
            }

            // Firm id 2 reports bidPrice, which is nonzero only when toNetworkCode maps that id to
            // 4. Other ids report the SDK eCPM.
            if (entity.getNetworkFirmId() == 2) {
                host.reportPrice(bidPrice);
            } else {
                host.reportPrice(entity.getEcpm());
            }

            host.reportCode(AdUtils.toNetworkCode(entity.getNetworkFirmId()));
            host.reportLoaded();

            // 启动上报协程
            ATSplashAd loadedAd = host.splashAd;
            if (loadedAd != null) {
                int code = AdUtils.toNetworkCode(entity.getNetworkFirmId());
                AdType adType = AdType.TYPE_OPEN;
                String adPlacementId = host.placementId;
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    // launch on GlobalScope runs ReportCoroutine independently of any lifecycle. A
                    // failure to start it is wrapped here and rethrown by throwOnFailure.
                    result = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportCoroutine(loadedAd, adType, adPlacementId, code, null));
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                    result = new Result.Failure(e);
                }
                kotlin.ResultKt.throwOnFailure(result);
            }
        } else {
            host.reportPlacementError(2, "load failed");
        }
    }

    /**
     * 广告展示回调。
     * 上报展示，并回调 reportAdInfo。
     */
    @Override
    public void onAdShow(ATAdInfo entity) {
        host.reportShown();
        host.reportAdInfo(AdUtils.toAdInfo(entity));
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean firstTime) {
        // 不使用深度链接回调
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        // 不使用下载确认回调
    }

    /**
     * 无广告回调。
     * 优先使用 SDK 的错误码（如 "1000"），无则 100；
     * 并上报平台错误。
     */
    @Override
    public void onNoAdError(AdError adError) {
        AdAdapter.cancelLoadTimeout(host);
        // A code that is not a plain integer, such as "abc", also falls back to 100, because the
        // parse exception is swallowed.
        int code = 100;
        if (adError != null) {
            try {
                code = Integer.parseInt(adError.getCode());
            } catch (Exception e) {
                // keep 100
            }
        }
        // A null adError sends a null description along with code 100.
        host.reportPlacementError(code, adError != null ? adError.getDesc() : null);
    }
}
