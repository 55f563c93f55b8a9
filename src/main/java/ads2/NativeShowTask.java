/*
 * Runs the deferred show step for a native ad. It pops a loaded AdController, binds a fresh
 * AdEventListener and this show's placement and format to it, and reports the show request. It
 * then checks SDK init, load state, expiry and the inner adapter before launching ShowBannerJob
 * with the caller's native view. Each failure goes through onShowError with its own code.
 * Afterwards the cache either hears about the popped ad or, on a miss, keeps the event listener
 * under the ad unit id.
 */
package ads2;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads.mediation.AdCallbacks;

import app.ads.AdEventListener;

import app.ads5.AdAdapter;
import app.ads5.AdShowController;
import app.ads5.AnalyticsReporter;
import app.ads5.AdapterFactory3;
import app.ads5.InitTask;
import app.ads5.LoggingAdListener;
import app.ads5.AdController;
import app.ads5.OmSessionState;
import app.ads5.ResourceCache;
import app.ads5.ShowBannerJob;

import kotlinx.coroutines.CoroutineDispatcher;



import formats.AdBase;
import formats.NativeAdBase;

import admodel.AdConfig;
import model.AdPlacement;
import admodel.AdReportData;

import adview.NativeAdView2;

public final class NativeShowTask implements Function0 {
    public final NativeAd2 owner;
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final NativeAdView2 adCallback;
    public final String placement;
    public final AdPlacement adFormat;
    public final AdCallbacks listener;

    public NativeShowTask(NativeAd2 owner, FragmentActivity activity, ViewGroup container, NativeAdView2 adCallback, String placement, AdPlacement adFormat, AdCallbacks listener) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.adCallback = adCallback;
        this.placement = placement;
        this.adFormat = adFormat;
        this.listener = listener;
    }

    /**
     * Returns showAd.adapter, not the popped controller. The result is null both on a miss and
     * when a popped ad had no inner adapter (-20011), so the result alone cannot tell these two
     * cases apart.
     */
    @Override
    public final Object invoke() {
        BaseAd owner = this.owner;
        AdBase ad;
        AdBase adBase = ad = owner.adConfig;
        NativeAdBase nativeAd = (NativeAdBase) ad;
        AdCallbacks listener = this.listener;
        String placement = this.placement;
        // The same listener instance is passed to popAd, attached to the popped ad, and on a miss
        // registered with the cache, so all events for this show reach the caller's AdCallbacks.
        AdEventListener eventListener = new AdEventListener(placement, owner, adBase, listener);
        AdShowController controller = (LoggingAdListener) nativeAd.controller;
        AdController showAd = (AdController) controller.popAd(eventListener);
        AdAdapter result = null;
        if (showAd != null) {
            showAd.adListener = eventListener;
            AdConfig adConfig = showAd.adInfo;
            adConfig.placement = placement;
            AdReportData reportData = showAd.reportData;
            // A null reportData throws NullPointerException here, and invokeSafely then returns
            // null after logging it.
            reportData.getClass();
            // The caller's adFormat is recorded as the placement type before fillParams and the
            // show-request report read the config.
            adConfig.adPlacement = this.adFormat;
            adConfig.active = true;
            adConfig.fillParams(adConfig.params, reportData);
            AnalyticsReporter.reportShowRequest(adConfig);
            InitTask initTask = AdapterFactory3.INSTANCE.getAdapter(adConfig.adType);
            // The check order and codes are the same as in the other show tasks: -20008 init,
            // -20009 not loaded, -20010 expired, -20011 no inner adapter.
            if (initTask != null && initTask.isSucceeded()) {
                if (showAd.state == OmSessionState.OM_SUCCESS) {
                    if (showAd.isExpired()) {
                        showAd.onShowError(-20010, "ERROR_AD_SHOW_EXPIRED");
                    } else {
                        AdAdapter adapter = showAd.adapter;
                        if (adapter != null) {
                            FragmentActivity activity = this.activity;
                            ViewGroup container = this.container;
                            NativeAdView2 adCallback = this.adCallback;
                            kotlinx.coroutines.CoroutineScope coroutineContext = kotlinx.coroutines.GlobalScope.INSTANCE;
                            CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                            CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                            // The show runs in a coroutine on the main thread (it lays out views) and
                            // receives the caller's native view, so this method returns before it finishes.
                            kotlinx.coroutines.BuildersKt.launch(coroutineContext, ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowBannerJob(adapter, activity, container, adCallback, showAd, null));
                        } else {
                            showAd.onShowError(-20011, "ERROR_AD_SHOW_NULL");
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                } else {
                    showAd.onShowError(-20009, "ERROR_AD_SHOW_NO_LOAD");
                }
            } else {
                showAd.onShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            }
            // Set once an ad has been popped, whichever check failed or passed.
            result = showAd.adapter;
        }
        // The cache is updated whether or not the show launched; a miss leaves the listener
        // waiting under controller.adUnitId.
        ResourceCache cache = controller.cache;
        if (showAd != null) {
            cache.notifyRelated(showAd);
        } else {
            cache.addCallback(controller.adUnitId, eventListener);
        }
        return result;
    }
}
