/*
 * Relays the callbacks of one network adapter to the AdShowState that owns it, mostly by passing
 * them straight to the owner or to the owner's callback. Three counters split the first answer of
 * the unit from later ones. Only a first fill, first failure or first show reaches the owner's
 * load or show handlers. Fills and shows after a self-refresh instead build an analytics event
 * from the owner's adInfo and send it through AdManager.eventReporter when one is set. Several
 * differently named callbacks delegate to the main handlers, so each naming of an event reaches
 * the same logic.
 */
package app.ads5;

import admodel.AdConfig;

import analytics.EventReporter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * 广告事件转换 AD 事件
 */
public final class AdEventForwarder implements AdEventCallback {

    /**
     * Fills seen so far; together with errorCount it decides whether an event is the unit's first
     * answer or a later one after a self-refresh.
     */
    public int loadCount = 0;
    public int errorCount = 0;
    /**
     * Shows seen so far; zero means the next onAdShown is the first impression.
     */
    public int showCount = 0;
    public final AdShowState owner;

    public AdEventForwarder(AdShowState owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(int code, String message) {
        // 只有首次请求就失败时才通知
        if (loadCount == 0 && errorCount == 0) {
            owner.onLoadFailed(code, message);
        }
        // Counted even when not forwarded, so after any fill or failure, later failures stay
        // silent and a later fill is treated as a refresh.
        errorCount++;
    }

    @Override
    public void onAdLoaded() {
        AdShowState unit = owner;
        // Only a fill with no earlier fill or failure goes to onLoaded; for example, a failure
        // followed by a fill takes the else branch and is reported as banner_fill_refresh.
        if (loadCount == 0 && errorCount == 0) {
            unit.onLoaded();
        } else {
            // 自刷新后再次填充，上报数据
            AdConfig info = unit.adInfo;
            long ts = System.currentTimeMillis();
            String userID = AdConfigHolder.userId;
            long appId = info.appId;
            int priority = info.priority;
            int adUnitId = info.level;
            String placementID = info.placementId;
            // Priority is written under two keys, and the placement id is converted by
            // AdUtils.toNumericId before it is added.
            com.google.gson.l_2 event = new com.google.gson.l_2();
            event.g("g79u", "banner_fill_refresh");
            event.f(ts, "timestamp");
            event.g("xtgk", userID);
            event.f(appId, "kmyc");
            event.f(info.platform, "ge4s");
            event.f(priority, "m4h4");
            event.f(priority, "oqf5");
            event.f(adUnitId, "k9hb");
            event.f(AdUtils.toNumericId(placementID), "mm5p");
            // Without a reporter registered on AdManager, the event is built and then dropped.
            EventReporter reporter = AdManager.eventReporter;
            if (reporter != null) {
                reporter.report(event);
            }
        }
        loadCount++;
    }

    @Override
    public void setAdStatus(int status) {
        owner.setAdStatus(status);
    }

    @Override
    public void onAdDisplayed(String adUnitId, int status, String networkName, boolean taskCompleted) {
    }

    @Override
    public void onAdFailed(int code, String message) {
        owner.onAdFailed(code, message);
    }

    @Override
    public void onAdRendered() {
        owner.onAdRendered();
    }

    @Override
    public void onAdInfoReceived(PricePoint response) {
        owner.onAdInfoReceived(response);
    }

    @Override
    public void onAdParamsReady(String info, String type, double ecpm, int status) {
        // Only ecpm and info reach the owner's callback; type and status are dropped.
        owner.callback.onAdParamsReady(ecpm, info);
    }

    @Override
    public void onRevenueUpdated(double revenue) {
        AdUnit unit = owner;
        unit.adInfo.reportRevenue(revenue, unit.reportData);
    }

    @Override
    public void onAdClicked() {
        owner.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        owner.onAdClosed();
    }

    @Override
    public void onAdStatusChanged(String adUnitId, int status, String placementId, boolean taskCompleted) {
    }

    @Override
    public void onLoadError(int code, String message, String adUnitId) {
        owner.callback.onLoadError(code);
    }

    @Override
    public void onAdShown() {
        AdShowState state = owner;
        // First impression: the owner's onShown runs, and for platforms 11 and 6 the stored price
        // is also passed to onBidPrice.
        if (showCount == 0) {
            state.onShown();
            AdConfig info = state.adInfo;
            int platform = info.platform;
            if (platform == 11 || platform == 6) {
                state.onBidPrice(info.price);
            }
        } else {
            // 若干次请求后的自刷新
            state.onRefreshShown();
            // 上报数据
            String network = state.network.toString();
            long ts = System.currentTimeMillis();
            String userID = AdConfigHolder.userId;
            AdConfig config = state.adInfo;
            long appId = config.appId;
            int priority = config.priority;
            String customId = config.customId;
            int adUnitId = config.level;
            String placement = config.placementId;
            // Price is divided by 1000 to nine decimals, rounding half up, so a price of 1500
            // gives 1.5 and a price of 1 gives 0.001.
            double ecpm = new BigDecimal(config.price).divide(new BigDecimal(1000), 9, RoundingMode.HALF_UP).doubleValue();
            com.google.gson.l_2 event = new com.google.gson.l_2();
            event.g("g79u", "banner_show_refresh");
            event.f(ts, "timestamp");
            event.g("xtgk", userID);
            event.f(appId, "kmyc");
            event.f(config.platform, "ge4s");
            event.f(priority, "m4h4");
            event.f(priority, "oqf5");
            event.g("w05w", customId);
            event.f(adUnitId, "k9hb");
            event.g("pcc0", network);
            event.f(ecpm, "h1ls");
            event.f(AdUtils.toNumericId(placement), "mm5p");
            EventReporter reporter = AdManager.eventReporter;
            if (reporter != null) {
                reporter.report(event);
            }
            // After the refresh event, ShowRenderListenerJob is launched for the owner on the main
            // dispatcher in GlobalScope, whichever thread delivered the show.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowRenderListenerJob(state, null));
        }
        showCount++;
    }

    @Override
    public void onRequestFailed(int code, String adUnitId, String message) {
        owner.callback.onRequestFailed(adUnitId, message);
    }

    @Override
    public void onAdUnitLoaded(String adUnitId) {
        owner.callback.onAdUnitLoaded(adUnitId);
    }

    @Override
    public void onRevenueReported(double revenue, int status) {
        owner.callback.onRevenueReported(revenue, status);
    }

    @Override
    public void setEcpm(double ecpm) {
        owner.callback.setEcpm(ecpm);
    }

    @Override
    public void setLoadState(int code) {
        owner.callback.setLoadState(code);
    }

    @Override
    public void reportAdLoaded(String networkName, int errorCode, String message) {
        owner.callback.reportAdLoaded(networkName);
    }

    @Override
    public void onShowError(String error) {
        owner.callback.onShowError(error);
    }

    /** The show as the relay of the other units names it: the same as onAdShown. */
    @Override
    public void onLoadStarted() {
        onAdShown();
    }

    @Override
    public void onAdReady(String id) {
        owner.callback.onAdUnitLoaded(id);
    }

    @Override
    public void onShowFailed(int code, String id, String message) {
        // The code is dropped; only the id and message reach onRequestFailed.
        owner.callback.onRequestFailed(id, message);
    }

    @Override
    public void onAdDismissed() {
        onAdClosed();
    }

    @Override
    public void onAdLoaded(String id) {
        // The id is ignored, and the fill counts toward loadCount like any other.
        onAdLoaded();
    }
}
