/*
 * Runs the deferred show step for an interstitial. It first asks the owner for revenue metrics as
 * a readiness check, and reports NO_READY through the listener when there are none. Otherwise it
 * pops a CascadeAdapter, writes the placement and show type onto its AdConfig, and reports the
 * show request. It then launches the show in a coroutine if the init, load, expiry and
 * inner-adapter checks pass. Unlike the banner and native tasks, a miss after the readiness check
 * registers no callback with the cache.
 */
package ads2;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads.mediation.AdError2;
import ads.mediation.RevenueMetrics;

import app.ads.AdEventListener;
import app.ads.AnalyticsAdCallbacks;

import app.ads5.AdAdapter;
import app.ads5.AdShowController;
import app.ads5.AnalyticsReporter;
import app.ads5.AdapterFactory3;
import app.ads5.CascadeAdapter;
import app.ads5.InitTask;
import app.ads5.LogAdapter;
import app.ads5.OmSessionState;
import app.ads5.ShowAdCoroutine;

import kotlinx.coroutines.CoroutineDispatcher;


import formats.AdBase;
import formats.InterstitialAdBase;

import admodel.AdConfig;
import model.AdPlacement;
import admodel.AdReportData;

public final class InterstitialShowTask implements Function0 {
    public final InterstitialAd2 owner;
    public final String placement;
    public final AnalyticsAdCallbacks listener;
    public final Activity activity;
    public final AdPlacement showType;

    public InterstitialShowTask(InterstitialAd2 owner, String placement, AnalyticsAdCallbacks listener, Activity activity, AdPlacement showType) {
        this.owner = owner;
        this.placement = placement;
        this.listener = listener;
        this.activity = activity;
        this.showType = showType;
    }

    /**
     * Returns the popped CascadeAdapter even when a check failed. It returns null when not ready
     * or when popAd found nothing.
     */
    @Override
    public final Object invoke() {
        BaseAd owner = this.owner;
        RevenueMetrics metrics = owner.getConfig();
        AnalyticsAdCallbacks listener = this.listener;
        CascadeAdapter result = null;
        String placement = this.placement;
        // getConfig and popAd each read the cache separately, so a unit can pass this check and
        // still be missing at popAd, which leaves the result null.
        if (metrics != null) {
            AdBase ad;
            AdEventListener eventListener = new AdEventListener(placement, owner, ad = owner.adConfig, listener);
            AdShowController controller = (LogAdapter) ((InterstitialAdBase) ad).controller;
            CascadeAdapter cascade = (CascadeAdapter) controller.popAd(eventListener);
            if (cascade != null) {
                cascade.adListener = eventListener;
                AdConfig adConfig = cascade.adInfo;
                adConfig.placement = placement;
                AdReportData reportData = cascade.reportData;
                // A null reportData throws NullPointerException here, ending the task inside
                // invokeSafely after the listener and placement are set.
                reportData.getClass();
                // The caller's showType is recorded as the placement type, so one interstitial
                // unit can be reported under different show types.
                adConfig.adPlacement = this.showType;
                adConfig.active = true;
                adConfig.fillParams(adConfig.params, reportData);
                AnalyticsReporter.reportShowRequest(adConfig);
                InitTask initTask = AdapterFactory3.INSTANCE.getAdapter(adConfig.adType);
                // The check order and error codes match the banner task: -20008 init, -20009 not
                // loaded, -20010 expired, -20011 no inner adapter.
                if (initTask != null && initTask.isSucceeded()) {
                    if (cascade.state == OmSessionState.OM_SUCCESS) {
                        if (cascade.isExpired()) {
                            cascade.onShowError(-20010, "ERROR_AD_SHOW_EXPIRED");
                        } else {
                            AdAdapter adapter = cascade.activeAdapter;
                            if (adapter != null) {
                                kotlinx.coroutines.CoroutineScope coroutineContext = kotlinx.coroutines.GlobalScope.INSTANCE;
                                CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                                // ShowAdCoroutine runs in GlobalScope on Dispatchers.getDefault
                                // without being awaited, so the interstitial appears after invoke
                                // has returned.
                                kotlinx.coroutines.BuildersKt.launch(coroutineContext, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowAdCoroutine(cascade, adapter, this.activity, null));
                            } else {
                                cascade.onShowError(-20011, "ERROR_AD_SHOW_NULL");
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                    } else {
                        cascade.onShowError(-20009, "ERROR_AD_SHOW_NO_LOAD");
                    }
                } else {
                    cascade.onShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
                }
                result = cascade;
            }
            // Only a popped cascade notifies the cache; a miss leaves the cache untouched.
            if (cascade != null) {
                controller.cache.notifyRelated(cascade);
            }
        } else {
            // The not-ready path creates no AdEventListener and reports through onReward with
            // NO_READY and an amount of 0.
            listener.onReward(placement, AdError2.NO_READY, 0, "no ready");
        }
        return result;
    }
}
