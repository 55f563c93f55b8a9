/*
 * Runs the deferred show step for a banner. invoke pops a loaded banner from the ad unit's
 * controller and writes this show's placement data onto its AdConfig. It then launches the real
 * show in a background coroutine when the SDK init, load state, expiry and inner-adapter checks
 * all pass. A failed check is reported through the adapter's onShowError with its own code instead
 * of throwing. Afterwards the controller's cache is told about the popped adapter, or, when
 * nothing was ready, it keeps the event listener under the ad unit id.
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

import app.ads.AdEventListener;

import app.ads5.AdAdapter;
import app.ads5.AdShowController;
import app.ads5.AnalyticsReporter;
import app.ads5.AdapterFactory3;
import adcore.BannerAdController;
import app.ads5.BannerAdapter5;
import app.ads5.InitTask;
import app.ads5.OmSessionState;
import app.ads5.ResourceCache;
import app.ads5.ShowAdJob;

import ads.mediation.AdCallbacks;

import kotlinx.coroutines.CoroutineDispatcher;


import formats.AdBase;
import formats.BannerAdBase;


import admodel.AdConfig;
import model.AdPlacement;
import admodel.AdReportData;

public final class BannerShowTask implements Function0 {
    public final BannerAd owner;
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final String placement;
    public final AdCallbacks listener;

    public BannerShowTask(BannerAd owner, FragmentActivity activity, ViewGroup container, String placement, AdCallbacks listener) {
        AdPlacement openPlacement = AdPlacement.OPEN;
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.placement = placement;
        this.listener = listener;
    }

    /**
     * Returns the popped BannerAdapter5 even when a check failed and onShowError was called. A
     * non-null result therefore means an ad was taken from the controller, not that it was shown.
     * Null means popAd had nothing.
     */
    @Override
    public final Object invoke() {
        BaseAd owner = this.owner;
        AdBase ad;
        AdBase adBase = ad = owner.adConfig;
        BannerAdBase bannerAd = (BannerAdBase) ad;
        AdCallbacks listener = this.listener;
        String placement = this.placement;
        // One AdEventListener is built per call. It goes to popAd, becomes the popped adapter's
        // listener, and on a miss is registered with the cache, so later events for this show
        // reach the caller's AdCallbacks through it.
        AdEventListener eventListener = new AdEventListener(placement, owner, adBase, listener);
        AdShowController controller = (BannerAdController) bannerAd.controller;
        BannerAdapter5 bannerAdapter = (BannerAdapter5) controller.popAd(eventListener);
        BannerAdapter5 result = null;
        if (bannerAdapter != null) {
            bannerAdapter.adListener = eventListener;
            AdConfig adConfig = bannerAdapter.adInfo;
            adConfig.placement = placement;
            AdReportData reportData = bannerAdapter.reportData;
            // getClass on a null reportData throws NullPointerException. The task then stops after
            // the listener and placement are already set, and invokeSafely logs the exception and
            // returns null.
            reportData.getClass();
            // Banners always record AdPlacement.BANNER, while the native, interstitial and
            // rewarded tasks record the placement type their caller passed in.
            adConfig.adPlacement = AdPlacement.BANNER;
            adConfig.active = true;
            // Placement, placement type and the active flag are set before fillParams and
            // reportShowRequest, so the reported show request carries this call's values.
            adConfig.fillParams(adConfig.params, reportData);
            AnalyticsReporter.reportShowRequest(adConfig);
            // The checks run in a fixed order: SDK init for this ad type (-20008), OM_SUCCESS
            // state (-20009), expiry (-20010), then a non-null inner adapter (-20011). The first
            // failure is reported and the later checks are skipped.
            InitTask initTask = AdapterFactory3.INSTANCE.getAdapter(adConfig.adType);
            if (initTask != null && initTask.isSucceeded()) {
                if (bannerAdapter.state == OmSessionState.OM_SUCCESS) {
                    if (bannerAdapter.isExpired()) {
                        bannerAdapter.onShowError(-20010, "ERROR_AD_SHOW_EXPIRED");
                    } else {
                        AdAdapter adapter = bannerAdapter.bannerAd;
                        if (adapter != null) {
                            FragmentActivity activity = this.activity;
                            ViewGroup container = this.container;
                            kotlinx.coroutines.CoroutineScope coroutineContext = kotlinx.coroutines.GlobalScope.INSTANCE;
                            CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                            CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            // ShowAdJob is launched in GlobalScope on the dispatcher from
                            // Dispatchers.getDefault and is not awaited. invoke returns before the
                            // banner is displayed, and the job is not tied to the activity's
                            // lifecycle.
                            kotlinx.coroutines.BuildersKt.launch(coroutineContext, ioDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowAdJob(adapter, activity, container, bannerAdapter, null));
                        } else {
                            bannerAdapter.onShowError(-20011, "ERROR_AD_SHOW_NULL");
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                } else {
                    bannerAdapter.onShowError(-20009, "ERROR_AD_SHOW_NO_LOAD");
                }
            } else {
                bannerAdapter.onShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            }
            result = bannerAdapter;
        }
        // The cache is updated in both outcomes, whether or not a show was launched.
        ResourceCache cache = controller.cache;
        if (bannerAdapter != null) {
            cache.notifyRelated(bannerAdapter);
        } else {
            cache.addCallback(controller.adUnitId, eventListener);
        }
        return result;
    }
}
