/*
 * One-shot global-layout callback that runs a splash ad's impression handling once its container
 * has been laid out. It first unregisters itself, then checks the splash manager's a(o). If that
 * returns true, it logs a time-out, sends the VAST error trackers with code "900" and stops.
 * Otherwise the A flag stops a second pass. Under the default impression setting it fires Open
 * Measurement events, the show event message, video-shown and impression tracking, and the
 * listener's onAdImpression. Under any other setting it passes the container to the manager's
 * a(ViewGroup).
 */
package app.ads.overlay;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.AdSession;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerNativeAd;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.tp.vast.VastTracker;

import coroutine.internal.ListFilter;

import java.util.HashSet;

public final class ImpressionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InnerSplashMgr splashManager;
    public final ViewTreeObserver layoutObserver;
    public final ViewGroup container;

    public ImpressionLayoutListener(InnerSplashMgr splashManager, ViewTreeObserver layoutObserver, ViewGroup container) {
        this.splashManager = splashManager;
        this.layoutObserver = layoutObserver;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver observer = this.layoutObserver;
        // A ViewTreeObserver can stop being alive, and removing a listener from a dead one throws
        // IllegalStateException, so removal only happens while it is alive.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this);
        }
        InnerSplashMgr isAlive = this.splashManager;
        if (isAlive.a(isAlive.o)) {
            Log.v("InnerSDK", "adx native time out");
            TPInnerNativeAd tPInnerNativeAd = isAlive.p;
            // Without a native ad or its VAST config there are no error trackers to send, so the
            // time-out path ends quietly.
            if (tPInnerNativeAd == null || tPInnerNativeAd.getVastVideoConfig() == null) return;
            // A set drops duplicate tracker URLs so each is sent once, and trackers with empty
            // content are skipped.
            HashSet<String> set = new HashSet<>();
            for (VastTracker next : isAlive.p.getVastVideoConfig().getErrorTrackers()) {
                if (!TextUtils.isEmpty(next.getContent())) {
                    set.add(next.getContent());
                }
            }
            String content = VastManager.getVastNetworkMediaUrl(isAlive.p.getVastVideoConfig());
            AdTrackingHelper.sendErrorTrackers(set, "900", content);
            return;
        }
        Log.i("InnerSDK", "mIsShowing = " + isAlive.A);
        // Global layout can fire more than once. A is set before any reporting, so a later pass
        // returns here and the impression is recorded only once.
        if (isAlive.A) return;
        isAlive.A = true;
        boolean isDefaultImpressionSetting = InnerImpressionUtils.isDefaultImpressionSetting(isAlive.m);
        ViewGroup splashContainer = this.container;
        if (isDefaultImpressionSetting) {
            isAlive.B = splashContainer;
            AdSession adSession = isAlive.k;
            // Open Measurement events need a session. loaded() is sent just before
            // impressionOccurred(), and both are skipped when either the session or the events
            // object is null.
            if (adSession != null) {
                AdEvents createAdEvents = AdEvents.createAdEvents(adSession);
                if (createAdEvents != null) {
                    createAdEvents.loaded();
                    createAdEvents.impressionOccurred();
                }
            }
            InnerSendEventMessage innerSendEventMessage = isAlive.n;
            if (innerSendEventMessage != null) {
                innerSendEventMessage.sendShowEndAd(1);
            }
            ListFilter.getInstance().getClass();
            ListFilter.onVideoShown(isAlive.d());
            AdTrackingHelper.reportImpression(isAlive.o, isAlive.n, VastManager.getVastNetworkMediaUrl(isAlive.d()));
            Log.i("InnerSDK", "onShown");
            TPInnerAdListener splashAdListener = isAlive.e;
            if (splashAdListener != null) {
                splashAdListener.onAdImpression();
                return;
            }
            return;
        }
        // With a non-default impression setting nothing is reported here; the container goes to
        // the manager's a(ViewGroup) instead.
        isAlive.a(splashContainer);
    }
}
