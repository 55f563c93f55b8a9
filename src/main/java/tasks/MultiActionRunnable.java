/*
 * Stores two objects with an int code and, when run, performs the action that code selects. The
 * actions are: run a task and report its failure, submit an event, call into ad SDK helpers, flush
 * or schedule app events, set up event storage and network monitoring, decide whether a splash ad
 * counts as shown, or reveal a view. Case 0 is the wrapper that the task scheduler uses for work
 * handed to its dispatcher. Arguments are cast per case, so each code must be paired with objects
 * of the expected types, and some paths of case 10 return from run early.
 */
package tasks;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.impl.a3_2;
import com.applovin.impl.b0_2;
import sdkinternals.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.y4_2;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import sdkinternals.AFi1cSDK;
import com.facebook.appevents.z_2;
import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.AdSession;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.tp.vast.VastVideoConfig;

import app.analytics2.RandomHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import overlay.OverlayTracker;

import mediautil.AdConstants;

import events.EventDatabase;
import events.EventManager;
import events.EventStore;
import events.NetworkCallbackHolder;
import events.NetworkRetryCallback;

import app.main.VisibilityAction;

import app.media.EventDispatcher;

import core.Event;

import crash.CrashReporter;

import coroutine.internal.ListFilter;

/** Runnable that performs one of several SDK and UI actions, selected by {@code type}, on its two arguments. */
public final class MultiActionRunnable implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;

    public MultiActionRunnable(int type, Object arg1, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Runnable runnable = (Runnable) this.arg1;
                // An Exception is reported to the context's outer handler and then rethrown, so
                // the caller still sees it; Errors are neither caught nor reported.
                try {
                    runnable.run();
                }
                catch (Exception error) {
                    ((TaskScheduler.Context) this.arg2).outer.onError(error);
                    throw error;
                }
                break;

            case 1:
                EventDispatcher dispatcher = (EventDispatcher) this.arg1;
                Event event = (Event) this.arg2;
                dispatcher.getClass();
                synchronized (event) {
                }
                int level = AdConstants.LEVEL;
                // The event is handed to the request handler reached through the dispatcher's
                // listener.
                dispatcher.listener.outer.requestHandler.submit(event);
                break;

            case 2:
                b0_2 sdk = (b0_2) this.arg1;
                SensorEventListener listener = (SensorEventListener) this.arg2;
                b0_2.a(sdk, listener);
                break;

            case 3:
                MaxFullscreenAdImpl.b_2 callback = (MaxFullscreenAdImpl.b_2) this.arg1;
                MaxAd ad = (MaxAd) this.arg2;
                MaxFullscreenAdImpl.b_2.b(callback, ad);
                break;

            case 4:
                com.applovin.impl.sdk.j_2 sdk1 = (com.applovin.impl.sdk.j_2) this.arg1;
                AppLovinSdk.SdkInitializationListener listener1 = (AppLovinSdk.SdkInitializationListener) this.arg2;
                com.applovin.impl.sdk.j_2.a(sdk1, listener1);
                break;

            case 5:
                ImageView view = (ImageView) this.arg1;
                ImageViewUtils.setAndDownscaleImageUri(view, (Uri) this.arg2);
                break;

            case 6:
                y4_2 task = (y4_2) this.arg1;
                a3_2 request = (a3_2) this.arg2;
                y4_2.e(task, request);
                break;

            case 7:
                Runnable runnable1 = (Runnable) this.arg1;
                AFi1cSDK afi1csdk = (AFi1cSDK) this.arg2;
                AFi1cSDK.f(afi1csdk, runnable1);
                break;

            case 8:
                com.facebook.appevents.a_2 request2 = (com.facebook.appevents.a_2) this.arg1;
                com.facebook.appevents.d_2 response = (com.facebook.appevents.d_2) this.arg2;
                // This case is skipped when the j_2 class is in the crash reporter's ignore set;
                // any Throwable inside is reported against that class instead of propagating.
                if (!CrashReporter.ignoredClasses.contains(com.facebook.appevents.j_2.class)) {
                    try {
                        com.facebook.appevents.e_2 throttleStore = com.facebook.appevents.j_2.c;
                        // The lookup and the a(response) call run under the lock of the shared
                        // store object, so they cannot interleave with other code that
                        // synchronizes on it.
                        synchronized (throttleStore) {
                            z_2 throttle = throttleStore.c(request2);
                            if (throttle != null) {
                                throttle.a(response);
                            }
                        }

                        String eventsKey = com.facebook.appevents.o_2.c;
                        // If the mode is not EXPLICIT_ONLY and j_2.c.b() exceeds j_2.b, j_2.d is
                        // called at once with EVENT_THRESHOLD; otherwise a delayed run of j_2.f is
                        // scheduled, but only when j_2.e holds no future.
                        if (com.facebook.appevents.o_2.a_2.c() != com.facebook.appevents.m_2.EXPLICIT_ONLY
                                && com.facebook.appevents.j_2.c.b() > com.facebook.appevents.j_2.b) {
                            com.facebook.appevents.j_2.d(com.facebook.appevents.r_2.EVENT_THRESHOLD);
                        }
                        else if (com.facebook.appevents.j_2.e == null) {
                            // The future is kept in j_2.e, so a later call made while it is set
                            // schedules no second run.
                            com.facebook.appevents.j_2.e = com.facebook.appevents.j_2.d.schedule(com.facebook.appevents.j_2.f,
                                    15, TimeUnit.SECONDS);
                        }
                    }
                    catch (Throwable error) {
                        CrashReporter.report(com.facebook.appevents.j_2.class, error);
                    }
                }
                break;

            case 9:
                EventManager manager1 = (EventManager) this.arg1;
                Context ctx = (Context) this.arg2;
                EventStore store1 = manager1.schedulerHolder.scheduler;
                store1.getClass();
                // Replaces the store's database on every run of this case, building it from the
                // context with version 1.
                store1.database = new EventDatabase(ctx, "sxJB8_hc", null, 1);
                store1.context = ctx;

                NetworkCallbackHolder callbacks = manager1.networkCallbacks;
                callbacks.getClass();
                // Network monitoring starts only with a non-null context, and only if no callback
                // is held yet.
                if (ctx != null) {
                    long millis = System.currentTimeMillis();
                    if (callbacks.networkCallback == null) {
                        try {
                            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                            Object service = ctx.getSystemService("connectivity");
                            ConnectivityManager manager = (ConnectivityManager) service;
                            if (manager != null) {
                                // The callback field is set before registering, so if registration
                                // throws, the field stays set and later runs do not try again; the
                                // time captured above is passed to the callback.
                                callbacks.networkCallback = new NetworkRetryCallback(millis, ctx);
                                android.net.NetworkRequest request1 = new android.net.NetworkRequest.Builder().build();
                                manager.registerNetworkCallback(request1, callbacks.networkCallback);
                            }
                        }
                        catch (Throwable error) {
                            error.printStackTrace();
                        }
                    }
                }

                // A non-zero state sends the events resolved from it with -100 and the state,
                // while zero flushes with -100 alone.
                int code = RandomHolder.nextState();
                if (code != 0)
                    manager1.sendEvents(RandomHolder.resolve(code), -100, code);
                else
                    manager1.flushEvents(-100);
                break;

            case 10:
                InnerSplashMgr mgr = (InnerSplashMgr) this.arg1;
                ViewGroup viewGroup = (ViewGroup) this.arg2;

                TPNativeInfo.Asset.Img img = null;

                TPNativeInfo nativeInfo = mgr.q;
                if (nativeInfo != null) {
                    ArrayList<TPNativeInfo.Asset> assets = nativeInfo.getAssets();
                    // Prefer the image of asset 201, otherwise fall back to the image of asset 203.
                    loop: {
                        // The labelled break leaves the whole block once an asset 201 image is
                        // found, so the asset 203 search runs only when no asset 201 has an image.
                        for (Iterator<TPNativeInfo.Asset> it = assets.iterator(); it.hasNext();) {
                            TPNativeInfo.Asset asset = it.next();
                            if (201 != asset.getId() || asset.getImg() == null)
                                continue;
                            TPNativeInfo.Asset.Img assetImg = asset.getImg();
                            if (assetImg != null) {
                                img = assetImg;
                                break loop;
                            }
                            break;
                        }

                        // Takes the first asset 203 that has an image; if neither asset has one,
                        // img stays null and the size below is 0 by 0.
                        for (Iterator<TPNativeInfo.Asset> it1 = assets.iterator(); it1.hasNext(); ) {
                            TPNativeInfo.Asset asset1 = it1.next();
                            if (203 != asset1.getId() || asset1.getImg() == null)
                                continue;
                            img = asset1.getImg();
                            break;
                        }
                    }
                }

                // When needViewVisible(mgr.m) is true, the view is passed to mgr.a and run returns
                // without counting if it is hidden, has no visible rectangle on screen, or is not
                // wider and taller than 100 pixels (100 by 400, for example, fails).
                if (InnerImpressionUtils.needViewVisible(mgr.m)) {
                    if (viewGroup.getVisibility() != View.VISIBLE || !viewGroup.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible");
                        mgr.a(viewGroup);
                        return;
                    }

                    int width = viewGroup.getWidth();
                    int height = viewGroup.getHeight();
                    if (width <= 100 || height <= 100 || !viewGroup.getGlobalVisibleRect(new Rect())) {
                        mgr.a(viewGroup);
                        return;
                    }
                }

                int imgWidth = img == null ? 0 : img.getW();
                int imgHeight = img == null ? 0 : img.getH();
                // The chosen image's width and height, or 0 and 0, go to the cover check together
                // with the view and mgr.m.
                boolean isCover = InnerImpressionUtils.isCover(viewGroup, mgr.m, imgWidth, imgHeight);
                if (isCover) {
                    mgr.a(viewGroup);
                }
                else {
                    // mgr.C is incremented on every uncovered check; with a valid count of 3, for
                    // example, the first two such checks only call mgr.a, and the third records
                    // the impression.
                    mgr.C++;
                    if (mgr.C < InnerImpressionUtils.getValidCount(mgr.m)) {
                        mgr.a(viewGroup);
                        return;
                    }

                    // From here the impression is recorded: the view is stored in mgr.B, AdEvents
                    // loaded and impressionOccurred fire if a session exists, the show event is
                    // sent, the VAST impression is tracked and the listener is told.
                    mgr.B = viewGroup;
                    AdSession adSession = mgr.k;
                    if (adSession != null) {
                        AdEvents adEvents = AdEvents.createAdEvents(adSession);
                        if (adEvents != null) {
                            adEvents.loaded();
                            adEvents.impressionOccurred();
                        }
                    }

                    InnerSendEventMessage eventMessage = mgr.n;
                    if (eventMessage != null) {
                        eventMessage.sendShowEndAd(1);
                    }

                    ListFilter filter = ListFilter.create();
                    VastVideoConfig config = mgr.d();
                    filter.getClass();
                    ListFilter.apply(config);
                    OverlayTracker.trackImpression(mgr.o, mgr.n, VastManager.getVastNetworkMediaUrl(mgr.d()));

                    Log.i("InnerSDK", "onShown");

                    TPInnerAdListener listener2 = mgr.e;
                    if (listener2 != null) {
                        listener2.onAdImpression();
                    }
                }
                break;

            default:
                NativeOrBannerView nativeOrBannerView = (NativeOrBannerView) this.arg1;
                // The view is made visible before the action runs, so the action already sees it
                // visible.
                nativeOrBannerView.setVisibility(View.VISIBLE);
                ((VisibilityAction) this.arg2).invoke();
                break;
        }
    }

    /**
     * Sets code 7 and puts the SDK object in arg2 and the runnable in arg1, the order in which
     * case 7 reads them.
     */
    public MultiActionRunnable(AFi1cSDK arg2, Runnable arg1) {
        this.type = 7;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }
}
