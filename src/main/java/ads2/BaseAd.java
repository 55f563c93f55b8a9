/*
 * Base class for the banner, interstitial, native and rewarded wrappers. It holds the placement
 * name and the format's ad config, whose controller owns a cache of loaded ad units keyed by ad
 * unit id. Readiness and price come from the cache's valid unit for that id. Loading goes through
 * the global AdConfigLoader when one is set. Subclasses run their show tasks through invokeSafely,
 * so the activity check and the error logging stay in one place.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import ads.mediation.AdController;
import mediation.AdLoadListener;
import mediation.MediationHost;
import ads.mediation.RevenueMetrics;

import app.ads5.AdAdapter;

import app.ads.AdLoadListenerDelegate;

import app.ads5.AdConfigHolder;
import app.ads5.AdConfigLoader;
import app.ads5.AdShowController;
import app.ads5.AdUnit;

import analytics.Analytics;

import formats.AdBase;
import formats.LoadRequest;

import admodel.AdLoadError;
import model.AdLoadResult;
import admodel.AdReportData;

public abstract class BaseAd<AD extends AdBase<?, ?>> extends AdController<AdAdapter> {
    @NotNull
    public final String placement;
    /**
     * Its controller is the only path to the cache and to loading; every method below goes through
     * it.
     */
    @NotNull
    public final AD adConfig;

    public BaseAd(@NotNull MediationHost host, @NotNull String placement, @NotNull AD adConfig) {
        super(host);
        this.placement = placement;
        this.adConfig = adConfig;
    }

    // Runs the show action only while the activity is alive; any failure is reported and yields null.
    public static AdAdapter invokeSafely(@NotNull Activity activity, @NotNull Function0 function) {
        // The activity is checked again because InterstitialAd2 and RewardedAd2 call this method
        // without checking it first.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            try {
                return (AdAdapter) function.invoke();
            } catch (Throwable e) {
                Analytics analytics = Analytics.INSTANCE;
                String message = e.getMessage();
                // A throwable with no message is logged as "-1".
                Analytics.logEvent("ad_do_safe_show", message == null ? "-1" : message);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns metrics only when the cache holds a valid unit that has report data, copying its
     * price into amount. Otherwise it returns null, which the interstitial and rewarded tasks
     * treat as not ready.
     */
    @Override
    public final RevenueMetrics getConfig() {
        AdShowController controller = adConfig.controller;
        AdUnit adUnit = (AdUnit) controller.cache.findValid(controller.adUnitId);
        RevenueMetrics metrics = null;
        AdReportData reportData;
        if (adUnit != null) {
            reportData = adUnit.reportData;
        } else {
            reportData = null;
        }
        if (reportData != null) {
            metrics = new RevenueMetrics();
            metrics.amount = reportData.price;
        }
        return metrics;
    }

    /**
     * Uses the same lookup as getConfig, so it is true exactly when getConfig would return
     * non-null metrics.
     */
    @Override
    public final boolean isLoaded() {
        AdShowController controller = adConfig.controller;
        AdUnit adUnit = (AdUnit) controller.cache.findValid(controller.adUnitId);
        return (adUnit != null ? adUnit.reportData : null) != null;
    }

    /**
     * Passes the error string to the controller unchanged.
     */
    @Override
    public final void onAdFailed(@NotNull String error) {
        adConfig.controller.onError(error);
    }

    /**
     * The result reaches the caller through the AdLoadListenerDelegate. With no loader set, it
     * reports OM_FAILED with -10005 at once. Any throwable is only printed, so in that case the
     * listener may never be called.
     */
    public final void loadAd(boolean force, @NotNull AdLoadListener listener) {
        try {
            AD ad = adConfig;
            String placement = this.placement;
            AdLoadListenerDelegate delegate = new AdLoadListenerDelegate(this, placement, listener);
            if (AdConfigHolder.adManager == null) {
                AdLoadResult result = AdLoadResult.OM_FAILED;
                delegate.onLoadFinished(result, new AdLoadError(-10005, "ERROR_LOAD_NONE_SDK_INIT"));
            } else {
                Context context = com.blankj.utilcode.util.Utils.getApp();
                AdConfigLoader loader = AdConfigHolder.adManager;
                if (loader != null) {
                    loader.loadAndNotify(context, new LoadRequest(ad, force, delegate));
                } else {
                    // The loader was cleared meanwhile: request straight from the controller.
                    ad.controller.requestAd(force, delegate);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
