/*
 * Runnable that holds up to four values and a kind, and runs one of five deferred tasks with them
 * when executed. Each kind expects fixed types in each slot, and the casts fail at run time if the
 * types differ. The tasks forward a load event, open a fullscreen ad, register a settings listener
 * after a failed result, publish a registry entry then open a signal, or run a consumer and
 * complete a future.
 */
package app.bridge;

import android.app.Activity;
import android.util.Pair;

import collect.Multimap;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

import futures.PendingResult;
import futures.ResultBase;
import futures.SettableResult;

import java.util.concurrent.atomic.AtomicReference;

import session.AdSdkHost;
import session.AdSettings;
import session.ConnectionHost;
import session.LibraryResult;
import session.SessionConnection;

import source.LoadData;
import source.LoadInfo;
import source.MediaSource;
import source.SourceEventDispatcher;

import util.Consumer;
import util.Signal;

public final class TaskRunner2 implements Runnable {
    // Selects which deferred task runs with the captured values.
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind. Not every kind uses all four slots.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunner2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BidInfo.EventForwarder callback = (BidInfo.EventForwarder) this.first;
                final SourceEventDispatcher mediaSourceEventListener = callback.outer.listener;
                Pair<Integer, MediaSource.PeriodId> pair = (Pair<Integer, MediaSource.PeriodId>) this.second;
                // The pair must hold the Integer and period id in that order. The listener is read
                // from the forwarder when the task runs.
                mediaSourceEventListener.onLoadEvent(pair.first, pair.second, (LoadInfo) this.third, (LoadData) this.fourth);
                return;
            // Passes the two strings and the activity unchanged to the ad helper.
            case 1:
                MaxFullscreenAdImpl maxFullscreenAdImpl = (MaxFullscreenAdImpl) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                final Activity activity = (Activity) this.fourth;
                MaxFullscreenAdImpl.c(maxFullscreenAdImpl, str, str2, activity);
                return;
            case 2:
                SessionConnection connection = (SessionConnection) this.first;
                connection.getClass();
                final LibraryResult libraryResult = (LibraryResult) SessionConnection.getDone((PendingResult) this.second);
                // The pending result is read as already done. A null result or any non-zero code
                // registers the listener, and code 0 does nothing.
                if (libraryResult == null || libraryResult.resultCode != 0) {
                    final AdSettings.AdSettingsListener adSettingsListener = (AdSettings.AdSettingsListener) this.third;
                    final AdSettings.Callback settingsCallback = adSettingsListener.callback;
                    settingsCallback.getClass();
                    Multimap pending = connection.pending;
                    String key = (String) this.fourth;
                    // The listener is stored under the key before its callback is queued with the
                    // same key, so the queue entry always has a matching pending registration.
                    pending.put(key, adSettingsListener);
                    connection.queue.add(settingsCallback, key);
                }
                return;
            // Stores the entry looked up for the listener, which may be null, into the shared
            // reference.
            case 3:
                AdSettings.Entry entry = ((ConnectionHost) this.first).registry.lookup((AdSettings.AdSettingsListener) this.third);
                ((AtomicReference) this.second).set(entry);
                ((Signal) this.fourth).open();
                return;
            default:
                final Consumer consumer = (Consumer) this.third;
                final PendingResult pendingResult = (PendingResult) this.fourth;
                boolean released = ((AdSdkHost) this.first).isReleased();
                final ResultBase future = (SettableResult) this.second;
                // A released host completes the future with null and never calls the consumer.
                if (released) {
                    future.set(null);
                    return;
                }
                // The future completes with null only if the consumer returns normally.
                try {
                    consumer.accept(pendingResult);
                    future.set(null);
                    return;
                } catch (Throwable th) {
                    future.setException(th);
                    return;
                }
        }
    }
}
