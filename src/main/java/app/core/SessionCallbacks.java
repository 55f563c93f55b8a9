/*
 * Acts as one of three callbacks, depending on which interface the caller uses, and reads first,
 * second and third differently in each role. As an ad callback, first is a ReadyFlagHolder. Loaded
 * ads are stored if their id is new, the tracker is marked loaded and show and store coroutines
 * are started. Show failures go to an IO coroutine, and error or click events that match set
 * conditions start main-thread coroutines. As a pd.b_2 it builds a component from three suppliers,
 * and as a db.c_2 it builds a cb.h_2 from two factories and a context.
 */
package app.core;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import app.common.ThunkFunction0;
import app.ui.callback.UiEventHandler;

import admodel.AdConfig;
import app.ads5.AdCallback;
import app.ads5.AdLoadContinuation;
import app.ads5.AdSdkStartupTask;
import app.ads5.AdShowEventCoroutine;
import app.ads5.AdStoreCoroutine;
import app.ads5.AdUnit;
import app.ads5.ImpressionTracker;
import app.ads5.ReadyFlagHolder;
import app.ads5.RewardCoroutine;

import sessions.f0_2;

public final class SessionCallbacks implements db.c_2, pd.b_2, AdCallback {
    /**
     * A ReadyFlagHolder for the ad callbacks, a pd.c_2 supplying a Context for get, or a db.c_2
     * for zza.
     */
    public final Object first;
    /**
     * A List passed on when a show fails, a pd.c_2 supplying a CoroutineContext for get, or a
     * db.c_2 producing an InstallStatusReceiver for zza.
     */
    public final Object second;
    /**
     * An AdConfig passed on when a show fails, a pd.c_2 supplying an f0_2 for get, or a cb.l_2
     * holding the listener context for zza.
     */
    public final Object third;

    public SessionCallbacks(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public void onLoadStart(AdUnit adUnit, AdConfig config) {
    }

    @Override
    public void onLoadEnd(AdUnit adUnit, AdConfig config) {
        ReadyFlagHolder adClosedTracker = (ReadyFlagHolder) this.first;
        adClosedTracker.getClass();
        try {
            String id = adUnit.adInfo.id;
            // Adds the ad only when its id is not already held, so repeated load reports do not
            // store duplicates.
            if (!adClosedTracker.hasAd(id)) {
                adClosedTracker.store.add(adClosedTracker.key, adUnit);
            }
            GlobalScope scope = GlobalScope.INSTANCE;
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // Runs on the main dispatcher in GlobalScope, and this method does not wait for it.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdShowEventCoroutine(adClosedTracker, adUnit, null));
            ImpressionTracker tracker = adClosedTracker.tracker;
            // The tracker is marked loaded and the store refreshed before the IO coroutine is
            // launched.
            tracker.loaded = true;
            adClosedTracker.store.refresh();
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdStoreCoroutine(adClosedTracker, adUnit, null));
        } catch (Throwable th) {
            th.printStackTrace();
            adClosedTracker.handleError();
        }
    }

    @Override
    public void onShowFailed(AdUnit adUnit, AdConfig adConfig, int code, String message) {
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Passes the failure code and message, plus second as a List and third as an AdConfig, to
        // an AdLoadContinuation on the IO dispatcher. Nothing else runs in this call.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdLoadContinuation((ReadyFlagHolder) this.first, adUnit, adConfig, (List) this.second, (AdConfig) this.third, code, message, null));
    }

    @Override
    public void onUrl(String baseUrl) {
    }

    @Override
    public void onCode(int code) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onTag(String adTag) {
    }

    @Override
    public void onPair(String pairId, String adUnitId) {
    }

    @Override
    public void onToggle(boolean isEnabled) {
    }

    @Override
    public void onValue(double value) {
    }

    @Override
    public void onCount(int count) {
    }

    @Override
    public void onValueText(double value, String text) {
    }

    @Override
    public void onValueCount(double value, int count) {
    }

    @Override
    public void onFlag(boolean isEnabled) {
    }

    @Override
    public void onClose(AdUnit adUnit) {
        // Stores the closed ad under the holder's key if its id is not already held. Unlike
        // onLoadEnd, it launches no coroutines and catches no errors.
        String correctAdId = adUnit.adInfo.id;
        ReadyFlagHolder adClosedTracker = (ReadyFlagHolder) this.first;
        if (!adClosedTracker.hasAd(correctAdId)) {
            adClosedTracker.store.add(adClosedTracker.key, adUnit);
        }
    }

    @Override
    public void onError(AdConfig adConfig) {
        ImpressionTracker impressionTracker = ((ReadyFlagHolder) this.first).tracker;
        // Continues only when the tracker is enabled and started and the config has code 20 and
        // status 4. A null config is ignored.
        if (!impressionTracker.enabled || !impressionTracker.started || adConfig == null || adConfig.code != 20 || adConfig.status != 4) {
            return;
        }
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Launches RewardCoroutine on the main dispatcher without waiting for it.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardCoroutine((ReadyFlagHolder) this.first, null, 0));
    }

    @Override
    public void onClick(AdConfig adConfig) {
        ImpressionTracker impressionTracker = ((ReadyFlagHolder) this.first).tracker;
        // Uses the same conditions as onError, but launches AdSdkStartupTask instead.
        if (!impressionTracker.enabled || !impressionTracker.started || adConfig == null || adConfig.code != 20 || adConfig.status != 4) {
            return;
        }
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdSdkStartupTask((ReadyFlagHolder) this.first, null, 0));
    }

    @Override // pd.b_2
    public Object get() {
        // Reads all three suppliers and builds a new object on each call. If the stored file is
        // corrupt, the ReplaceFileCorruptionHandler takes its replacement data from a
        // UiEventHandler built over the component.
        Context context = (Context) ((pd.c_2) this.first).get();
        CoroutineContext coroutineContext = (CoroutineContext) ((pd.c_2) this.second).get();
        f0_2 component = (f0_2) ((pd.c_2) this.third).get();
        return nd.r_2.a(component, new ReplaceFileCorruptionHandler<>(new UiEventHandler(component, 7)), CoroutineScopeKt.CoroutineScope(coroutineContext), new ThunkFunction0(context, 4));
    }

    @Override // db.c_2
    public Object zza() {
        // Calls first and second on every call. third must be a cb.l_2 whose u holds an
        // AppsFlyerListener that supplies the context, just as ProviderFactory.zza reads it.
        Object info = ((db.c_2) this.first).zza();
        InstallStatusReceiver installStatusReceiver = (InstallStatusReceiver) ((db.c_2) this.second).zza();
        cb.l_2 container = (cb.l_2) this.third;
        AppsFlyerListener container2 = (AppsFlyerListener) container.u;
        Context clientContext = container2.context;
        return new cb.h_2((cb.r_2) info, installStatusReceiver, clientContext);
    }
}
