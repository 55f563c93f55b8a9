/*
 * Starts a Firebase Remote Config fetch at most once per process. It builds settings with a
 * 60-second fetch timeout and a one-hour minimum fetch interval, and applies them as a task on the
 * config executor. It then chains the installation task into a FetchHandler carrying that interval
 * and a fetch-type header, then into activation on the config executor. A SwitchingCallback
 * receives the final result.
 */
package app.ads2;

import activation.ActivateContinuation;

import app.bridge.SwitchingCallback;

import app.process.FetchHandler;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import firebase.AppCore;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import remoteconfig.ConfigComponent;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfigClient;
import remoteconfig.SettingsCallable;

import tasks.DirectExecutor;

public final class RemoteConfigInitializer {

    @NotNull
    public static final AtomicBoolean fetchStarted = new AtomicBoolean(false);

    public static void fetchRemoteConfig() {
        // compareAndSet lets only the first caller through, even across threads. The flag is never
        // reset, so a failed fetch is not retried during this process.
        if (!fetchStarted.compareAndSet(false, true)) {
            return;
        }
        ConfigSettings.Builder builder = new ConfigSettings.Builder();
        builder.fetchTimeoutSeconds = 60L;
        long cacheExpiration = com.google.firebase.remoteconfig.internal.c_2.j;
        builder.minimumFetchIntervalSeconds = 3600L;
        builder.fetchTimeoutSeconds = 60L;
        ConfigSettings settings = new ConfigSettings(builder);
        RemoteConfigClient remoteConfig = AppCore.getInstance().getComponent(ConfigComponent.class).getDefault();
        remoteConfig.getClass();
        SettingsCallable settingsTask = new SettingsCallable(0, remoteConfig, settings);
        Executor executor = remoteConfig.executor;
        // The settings are written by a task on the config executor, so the interval below is
        // taken from the builder rather than read back before that task has run.
        Tasks.call(executor, settingsTask);
        com.google.firebase.remoteconfig.internal.c_2 handler = remoteConfig.fetcher;
        long minimumInterval = builder.minimumFetchIntervalSeconds;
        // The fetcher's header map is copied before the fetch-type entry is added, so the map held
        // by the handler is left unchanged.
        HashMap hashMap = new HashMap(handler.i);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task installationTask = handler.f.b();
        FetchHandler fetchHandler = new FetchHandler(handler, minimumInterval, hashMap);
        // The onSuccessTask steps run only if the earlier step succeeded. addOnCompleteListener
        // fires either way, so SwitchingCallback also sees failures from the installation, fetch
        // or activation steps.
        installationTask.continueWithTask(handler.c, fetchHandler).onSuccessTask(DirectExecutor.INSTANCE, new androidx.appcompat.widget.o_2(12)).onSuccessTask(executor, new ActivateContinuation(remoteConfig)).addOnCompleteListener(new SwitchingCallback(remoteConfig, 9));
    }
}
