/*
 * A single adapter class that stands in for eight callback interfaces. Each instance carries one
 * target object and a kind, and each interface method casts the target to the type it needs. Only
 * invoke reads kind; every other method ignores it. An instance therefore has to be built with a
 * target that matches the interface it will be called through, or the cast throws
 * ClassCastException. The breadcrumb method shares the AnalyticsDeferredProxy lock and handler
 * queue with ListenerAdapter.handle.
 */
package app.bridge;

import android.os.RemoteException;
import android.util.Log;

import com.applovin.impl.v4_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.l0_2;
import com.google.firebase.remoteconfig.internal.b_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import abt.ExperimentException;
import abt.ExperimentsTracker;
import analytics.AnalyticsListener;
import breadcrumb.BreadcrumbHandler;
import breadcrumb.BreadcrumbSource;
import breadcrumb.DisabledBreadcrumbSource;
import collect.PackedList;
import collect.StringList;
import configstorage.ConfigCache;
import crash.AnalyticsDeferredProxy;
import diskcache.DiskCache;
import diskcache.FileDiskCache;
import tasks.DispatchTask;
import function.Function;
import media.PlaybackParameters;
import media.Player;
import media.TrackGroup;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigException;
import rollouts.RolloutsPublisher;
import rolloutsinterop.Callbacks;
import rolloutsinterop.Dispatcher;
import selection.TrackSelector;
import session.AdSdkHost;
import session.AdSettings;
import session.PlayerInfo;
import util.ListenerSet;

public final class CallbackAdapter implements ListenerSet.Event, BreadcrumbSource, Function, OnSuccessListener,
        TrackSelector.TrackInfo.Factory, Continuation, AdSdkHost.ControllerTask, DiskCache.Factory {

    /**
     * Only invoke reads this value: 1 makes the call do nothing, 7 reports device volume, and any
     * other value reports playback parameters.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The event time is ignored and kind is fixed to 1, so invoke on this instance returns without
     * doing anything; the list is kept as the target.
     */
    public CallbackAdapter(AnalyticsListener.EventTime eventTime, List list) {
        this.kind = 1;
        this.target = list;
    }

    @Override
    public void run(AdSettings.NativeAd nativeAd, int sequence) throws RemoteException {
        // The sequence number is passed through unchanged, together with the target read as the
        // command set.
        nativeAd.onCommandsChanged(sequence, (Player.Commands) this.target);
    }

    @Override
    public Object apply(Object obj) {
        // Passes the target and the incoming argument to the static e of the target's own type and
        // returns its result as is.
        return com.applovin.impl.sdk.ad.b_2.e((com.applovin.impl.sdk.ad.b_2) this.target, (v4_2) obj);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        // This takes the same monitor that ListenerAdapter.handle holds while it replays queued
        // handlers and swaps the source, so a handler registered here is neither lost nor replayed
        // twice.
        synchronized (proxy) {
            // While the source is still the disabled placeholder, the handler is also queued so
            // the later real receiver can pick it up; once the source has been swapped, it is no
            // longer queued.
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.breadcrumbHandlers.add(handler);
            }
            // In both cases the handler goes to whatever source is current, which may be the
            // placeholder.
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler);
        }
    }

    @Override
    public FileDiskCache build() {
        // The second argument is the fixed value 838860800, which equals 800 × 1024 × 1024.
        return new FileDiskCache((File) this.target, 838860800L);
    }

    @Override
    public PackedList create(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        StringList.Empty empty = StringList.EMPTY;
        StringList.Builder builder = new StringList.Builder<>();
        // Builds one entry per track in the group. supports needs at least trackGroup.length
        // elements; for example, a group of 2 tracks reads supports[0] and supports[1].
        for (int index = 0; index < trackGroup.length; index++) {
            builder.add(new TrackSelector.AudioTrackInfo(rendererIndex, trackGroup, index,
                    (TrackSelector.Parameters) this.target, supports[index]));
        }
        return builder.build();
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return;
            case 7:
                Player.Listener listener = (Player.Listener) obj;
                PlayerInfo playerInfo = (PlayerInfo) this.target;
                listener.onDeviceVolumeChanged(playerInfo.deviceVolume, playerInfo.deviceMuted);
                return;
            default:
                ((Player.Listener) obj).onPlaybackParametersChanged((PlaybackParameters) this.target);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        l0_2 subscriber = (l0_2) obj;
        // Both checks must pass before the subscriber flag is looked at. Their meaning is left to
        // the members they call.
        if (firebaseMessaging.f.a() && subscriber.h.a() != null) {
            boolean syncing = false;
            // The flag is read under the subscriber's own monitor, but f(0L) is called after the
            // lock is released.
            synchronized (subscriber) {
                syncing = subscriber.g;
            }
            if (!syncing) {
                subscriber.f(0L);
            }
        }
    }

    @Override
    public Object then(Task task) {
        boolean activated;
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        // A failed task skips all of the cleanup and publishing below and yields false.
        if (task.isSuccessful()) {
            ConfigCache cache = remoteConfig.fetchedConfigs;
            // The fetched cache, now activated, is cleared in two steps: its task becomes a
            // completed null result, and its backing file is deleted under the storage lock.
            synchronized (cache) {
                cache.cachedTask = Tasks.forResult(null);
            }
            synchronized (cache.storage) {
                cache.storage.context.deleteFile(cache.storage.fileName);
            }
            b_2 container = (b_2) task.getResult();
            // A null result is only logged; the method still returns true because the task itself
            // succeeded.
            if (container != null) {
                JSONArray experiments = container.d;
                ExperimentsTracker tracker = remoteConfig.abtExperiments;
                // Without an experiments tracker, the experiment step is skipped and rollouts are
                // still published.
                if (tracker != null) {
                    try {
                        tracker.replaceAll(RemoteConfig.toExperimentList(experiments));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ExperimentException e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
                RolloutsPublisher publisher = remoteConfig.rolloutsPublisher;
                try {
                    // The state is built once and shared by every subscriber. If building it
                    // throws, no subscriber receives anything and the exception is only logged.
                    Callbacks state = publisher.stateFactory.create(container);
                    Iterator it = publisher.subscribers.iterator();
                    while (it.hasNext()) {
                        // Each subscriber gets its own task on the publisher's executor, so
                        // delivery happens off this thread and in no guaranteed order.
                        publisher.executor.execute(new DispatchTask(10, (Dispatcher) it.next(), state));
                    }
                } catch (RemoteConfigException e3) {
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e3);
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }
}
