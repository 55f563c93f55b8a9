/*
 * Runs one deferred action picked by type, using up to three untyped arguments captured at
 * construction, so a call and its arguments can be handed to anything that accepts a Runnable.
 * Type 0 builds a queue list and passes it on. Types 1 to 4 forward their arguments to static
 * methods. Type 5 replaces cached app settings and gatekeepers and may start automatic event
 * logging. Every other type completes an output from a finished input by applying a function. The
 * fields are cast differently per type, so constructor arguments must match the chosen type or run
 * throws ClassCastException.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.SdkStateException;
import app.collect.FrozenList;
import app.collect.StringList;
import crash.CrashReporter;
import app.eventlog.AutoEventLogger;
import app.eventlog.SessionInfoStore;
import app.future.FutureUtils;
import app.future.PendingResult;
import app.future.PlaybackListener;
import app.future.ResultFunction;
import app.install.InstallReporter;
import app.ondevice.AttributionTracker;
import app.source.MediaSourceInfo;
import tasks.DispatchTask;
import app.trigger.TriggerRegistrar;

public final class TaskRunner implements Runnable {

    /**
     * Values 0 to 5 have fixed branches; any other value falls through to the result-transform
     * branch.
     */
    public final int type;
    /**
     * first, second and third have no fixed type. For example, in type 5 they are the Context, the
     * preferences key and the application id, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:
                QueueUpdater updater = (QueueUpdater) first;
                // The builder is built at run time, so items added to it after construction but
                // before the task runs are included.
                FrozenList items = ((StringList.Builder) second).build();
                updater.analytics.updateQueue(items, (MediaSourceInfo.PeriodId) third);
                return;
            case 1:
                // Types 1 to 4 only unpack the three fields in order and pass them on; the casts
                // fix which argument each field must hold.
                com.applovin.impl.l2_2.O((AppLovinAdRewardListener) first, (AppLovinAd) second, (Map) third);
                return;
            case 2:
                com.applovin.impl.mediation.g_2.o((com.applovin.impl.mediation.g_2) first, (MaxAdapterResponseParameters) second, (Activity) third);
                return;
            case 3:
                com.applovin.impl.sdk.l_2.b((com.applovin.impl.sdk.l_2) first, (com.applovin.impl.sdk.ad.b_2) second, (Context) third);
                return;
            case 4:
                com.applovin.impl.z1_2.b((com.applovin.impl.z1_2) first, (com.applovin.impl.y1_2) second, (List) third);
                return;
            case 5:
                Context context = (Context) first;
                String settingsKey = (String) second;
                String applicationId = (String) third;

                // Mode 0 is MODE_PRIVATE; the cached settings string lives under settingsKey in
                // this preferences file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                com.facebook.internal.i_2 cachedSettings = null;
                String string = sharedPreferences.getString(settingsKey, null);
                // The stored string is parsed only when this check on it passes. A string that is
                // not valid JSON leaves cachedJson null, so no cached settings are used instead of
                // the task failing.
                if (!com.facebook.internal.u_2.u(string)) {
                    if (string == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    JSONObject cachedJson;
                    try {
                        cachedJson = new JSONObject(string);
                    } catch (JSONException unused) {
                        com.facebook.e_2 sdk = com.facebook.e_2.a;
                        cachedJson = null;
                    }
                    if (cachedJson != null) {
                        cachedSettings = com.facebook.internal.j_2.e(applicationId, cachedJson);
                    }
                }
                // The JSON returned here replaces the cached string under the same key whatever
                // was cached before; apply() writes it without blocking. The cached copy is kept
                // only to read its message below.
                JSONObject freshSettings = com.facebook.internal.j_2.a();
                com.facebook.internal.j_2.e(applicationId, freshSettings);
                sharedPreferences.edit().putString(settingsKey, freshSettings.toString()).apply();
                if (cachedSettings != null) {
                    String message = cachedSettings.h;
                    // The warning is logged at most once while the static flag stays set, since
                    // the flag is set before logging. A null or empty message is skipped.
                    if (!com.facebook.internal.j_2.g && message != null && message.length() > 0) {
                        com.facebook.internal.j_2.g = true;
                        Log.w(com.facebook.internal.j_2.b, message);
                    }
                }
                JSONObject gateKeepers = com.facebook.internal.h_2.a();
                Context sdkContext = com.facebook.e_2.a();
                // The key ends with the application id, so each id keeps its own gatekeeper entry;
                // an id of 123 gives the prefix followed by ".123".
                String gateKeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", Arrays.copyOf(new Object[]{applicationId}, 1));
                sdkContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gateKeepersKey, gateKeepers.toString()).apply();
                com.facebook.internal.h_2.d(applicationId, gateKeepers);
                AutoEventLogger logger = AutoEventLogger.INSTANCE;
                Context appContext = com.facebook.e_2.a();
                String appId = com.facebook.e_2.b();
                // Automatic logging starts only when this check passes and the context is an
                // Application; a plain Context only gets the warning below.
                if (com.facebook.o_2.c()) {
                    if (!(appContext instanceof Application)) {
                        Log.w(AutoEventLogger.TAG, "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.");
                    } else {
                        Application application = (Application) appContext;
                        String eventsTag = com.facebook.appevents.o_2.c;
                        // Reaching this point before SDK initialization throws SdkStateException
                        // out of run, which also skips the status update at the end.
                        if (!com.facebook.e_2.m.get()) {
                            throw new SdkStateException("The Facebook sdk must be initialized before calling activateApp");
                        }
                        if (!com.facebook.appevents.c_2.e) {
                            // The executor is created on demand when absent; if it is still null
                            // afterwards, run throws instead of dropping the work.
                            if (com.facebook.appevents.o_2.b() == null) {
                                com.facebook.appevents.o_2.a_2.e();
                            }
                            Executor executor = com.facebook.appevents.o_2.b();
                            if (executor == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            executor.execute(new com.facebook.appevents.b_2(0));
                        }
                        com.facebook.appevents.a0_2 eventsStore = com.facebook.appevents.a0_2.a;
                        // Steps wrapped this way are skipped when their class is in
                        // CrashReporter.disabled. Any Throwable they raise is reported and
                        // swallowed, so one failing step does not stop the later ones.
                        if (!CrashReporter.disabled.contains(com.facebook.appevents.a0_2.class)) {
                            try {
                                if (!com.facebook.appevents.a0_2.d.get()) {
                                    com.facebook.appevents.a0_2.a.b();
                                }
                            } catch (Throwable error) {
                                CrashReporter.report(com.facebook.appevents.a0_2.class, error);
                            }
                        }
                        Set<Object> disabled = CrashReporter.disabled;
                        if (!disabled.contains(com.facebook.e_2.class)) {
                            try {
                                Context applicationContext = application.getApplicationContext();
                                if (applicationContext != null) {
                                    // Work is posted only when the kill switch is off. The
                                    // on-device step also needs its feature flag, an enabled
                                    // tracker and a class not in the disabled set.
                                    if (!com.facebook.internal.h_2.b("app_events_killswitch", com.facebook.e_2.b(), false)) {
                                        com.facebook.e_2.c().execute(new androidx.fragment.app.z0_2(4, applicationContext, appId));
                                    }
                                    if (com.facebook.internal.e_2.b(com.facebook.internal.e_2.b_2.OnDeviceEventProcessing)
                                            && AttributionTracker.isEnabled() && !disabled.contains(AttributionTracker.class)) {
                                        try {
                                            Context trackerContext = com.facebook.e_2.a();
                                            com.facebook.e_2.c().execute(new DispatchTask(11, trackerContext, appId));
                                        } catch (Throwable error) {
                                            CrashReporter.report(AttributionTracker.class, error);
                                        }
                                    }
                                }
                            } catch (Throwable error) {
                                CrashReporter.report(com.facebook.e_2.class, error);
                            }
                        }
                        // This call and the trigger send below are not wrapped, so a failure in
                        // them propagates out of run and skips the status update.
                        SessionInfoStore.trackApplication(application, appId);
                        if (com.facebook.internal.e_2.b(com.facebook.internal.e_2.b_2.GPSPACAProcessing)) {
                            InstallReporter installReporter = InstallReporter.INSTANCE;
                            if (!CrashReporter.disabled.contains(installReporter)) {
                                try {
                                    // Initialization runs at most once, guarded by the static
                                    // flag, and the install is reported only if initialization
                                    // left reporting enabled.
                                    if (!InstallReporter.initialized) {
                                        InstallReporter.initialize();
                                    }
                                    if (InstallReporter.enabled) {
                                        installReporter.report(appId, "fb_mobile_app_install");
                                    }
                                } catch (Throwable error) {
                                    CrashReporter.report(installReporter, error);
                                }
                            }
                        }
                        if (com.facebook.internal.e_2.b(com.facebook.internal.e_2.b_2.GPSARATriggers)) {
                            Object eventLock = com.facebook.appevents.d_2.y;
                            // The event records whether no session has started yet, meaning a
                            // start count of zero, together with the current session id.
                            boolean noSessionStarted = SessionInfoStore.startCount == 0;
                            UUID sessionId = SessionInfoStore.currentSessionId();
                            com.facebook.appevents.d_2 installEvent = new com.facebook.appevents.d_2("unknown", "MOBILE_INSTALL_EVENT", null, null, false, noSessionStarted, sessionId, null);
                            TriggerRegistrar.INSTANCE.sendTrigger(appId, installEvent);
                        }
                    }
                }
                // SUCCESS when applicationId is a key of j_2.d, otherwise ERROR. Reached only if
                // nothing above threw.
                com.facebook.internal.j_2.e.set(com.facebook.internal.j_2.d.containsKey(applicationId)
                        ? com.facebook.internal.j_2.a_2.SUCCESS : com.facebook.internal.j_2.a_2.ERROR);
                com.facebook.internal.j_2.a.j();
                return;
            default:
                // Every failure path completes output once and returns, so function is applied
                // only to a value that was read successfully from input.
                PendingResult input = (PendingResult) first;
                PlaybackListener output = (PlaybackListener) second;
                ResultFunction function = (ResultFunction) third;
                Object value;
                try {
                    value = FutureUtils.getDone(input);
                } catch (CancellationException unused) {
                    // A cancelled input cancels output with the argument false.
                    output.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    // The cause is unwrapped so output fails with the original error; the
                    // ExecutionException itself is used only when it has no cause.
                    Throwable cause = e.getCause();
                    output.setException(cause == null ? e : cause);
                    return;
                } catch (RuntimeException | Error error) {
                    output.setException(error);
                    return;
                }
                // Any Throwable from function, Errors included, fails output instead of escaping
                // run.
                try {
                    output.setResult(function.apply(value));
                } catch (Throwable error) {
                    output.setException(error);
                }
                return;
        }
    }
}
