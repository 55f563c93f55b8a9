/*
 * Runs the deferred show step for a rewarded ad. It uses the owner's revenue metrics as a
 * readiness check and reports NO_READY through onReward when there are none. Otherwise it pops an
 * AdLoaderAdapter, writes the placement and format onto its AdConfig, and reports the show
 * request. It then launches ShowAdJob2 in a coroutine only after the init, load, expiry and
 * inner-adapter checks pass. As in the interstitial task, a miss after the readiness check adds no
 * callback to the cache.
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
import app.ads5.AdLoaderAdapter;
import app.ads5.AdLoggerAdapter;
import app.ads5.AdShowController;
import app.ads5.AnalyticsReporter;
import app.ads5.AdapterFactory3;
import app.ads5.InitTask;
import app.ads5.OmSessionState;
import app.ads5.ShowAdJob2;

import kotlinx.coroutines.CoroutineDispatcher;


import formats.AdBase;
import formats.RewardedAdBase;

import admodel.AdConfig;
import model.AdPlacement;
import admodel.AdReportData;

public final class RewardedShowTask implements Function0 {
    public final RewardedAd2 owner;
    public final Activity activity;
    public final String placement;
    public final AdPlacement adFormat;
    public final AnalyticsAdCallbacks listener;

    public RewardedShowTask(RewardedAd2 owner, Activity activity, String placement, AdPlacement adFormat, AnalyticsAdCallbacks listener) {
        this.owner = owner;
        this.activity = activity;
        this.placement = placement;
        this.adFormat = adFormat;
        this.listener = listener;
    }

    /**
     * Returns the popped AdLoaderAdapter even when onShowError was called. It returns null when
     * not ready or when popAd found nothing.
     */
    @Override
    public final Object invoke() {
        BaseAd owner = this.owner;
        RevenueMetrics metrics = owner.getConfig();
        AnalyticsAdCallbacks listener = this.listener;
        AdLoaderAdapter result = null;
        String placement = this.placement;
        // getConfig and popAd read the cache separately, so this check passing does not guarantee
        // popAd returns an adapter.
        if (metrics != null) {
            AdBase ad;
            AdBase adBase = ad = owner.adConfig;
            RewardedAdBase rewardedAd = (RewardedAdBase) ad;
            AdEventListener eventListener = new AdEventListener(placement, owner, adBase, listener);
            AdShowController controller = (AdLoggerAdapter) rewardedAd.controller;
            AdLoaderAdapter loaderAdapter = (AdLoaderAdapter) controller.popAd(eventListener);
            if (loaderAdapter != null) {
                loaderAdapter.adListener = eventListener;
                AdConfig adConfig = loaderAdapter.adInfo;
                adConfig.placement = placement;
                AdReportData reportData = loaderAdapter.reportData;
                // A null reportData throws NullPointerException here, so invokeSafely logs it and
                // returns null after the listener and placement have been set.
                reportData.getClass();
                // The caller's adFormat is written before fillParams and reportShowRequest, so the
                // report reflects this show's format.
                adConfig.adPlacement = this.adFormat;
                adConfig.active = true;
                adConfig.fillParams(adConfig.params, reportData);
                AnalyticsReporter.reportShowRequest(adConfig);
                InitTask initTask = AdapterFactory3.INSTANCE.getAdapter(adConfig.adType);
                // The checks run in order, and the first failure wins: -20008 SDK not initialised
                // for the ad type, -20009 not in OM_SUCCESS, -20010 expired, -20011 no inner
                // adapter.
                if (initTask != null && initTask.isSucceeded()) {
                    if (loaderAdapter.state == OmSessionState.OM_SUCCESS) {
                        if (loaderAdapter.isExpired()) {
                            loaderAdapter.onShowError(-20010, "ERROR_AD_SHOW_EXPIRED");
                        } else {
                            AdAdapter adapter = loaderAdapter.adapter;
                            if (adapter != null) {
                                kotlinx.coroutines.CoroutineScope coroutineContext = kotlinx.coroutines.GlobalScope.INSTANCE;
                                CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                                // ShowAdJob2 runs in GlobalScope on Dispatchers.getDefault and is
                                // not awaited, so the reward flow continues after invoke returns.
                                kotlinx.coroutines.BuildersKt.launch(coroutineContext, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowAdJob2(loaderAdapter, adapter, this.activity, null));
                            } else {
                                loaderAdapter.onShowError(-20011, "ERROR_AD_SHOW_NULL");
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                    } else {
                        loaderAdapter.onShowError(-20009, "ERROR_AD_SHOW_NO_LOAD");
                    }
                } else {
                    loaderAdapter.onShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
                }
                result = loaderAdapter;
            }
            // Only a popped adapter notifies the cache; a miss changes nothing there.
            if (loaderAdapter != null) {
                controller.cache.notifyRelated(loaderAdapter);
            }
        } else {
            // Readiness failure is reported through onReward with NO_READY and an amount of 0,
            // without popping or creating an event listener.
            listener.onReward(placement, AdError2.NO_READY, 0, "no ready");
        }
        return result;
    }
}
