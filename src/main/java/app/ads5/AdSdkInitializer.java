/*
 * Acts as a singleton ad network factory. initSdk stores the application context and initializes
 * MMKV. While ConfigManager reports it is not initialized, initSdk also cancels scheduled work and
 * starts a background coroutine that loads configuration. createAd builds nothing until both the
 * stored context and ConfigManager.adConfig are set, and then passes the payload to one of four
 * parsers or loaders, chosen by platform. Any throwable from those is wrapped as a failure outcome
 * and the call returns null, so callers must treat null as no ad.
 */
package app.ads5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import android.annotation.SuppressLint;
import android.content.Context;

import com.exp.cj.internal.config.ConfigManager;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

import operations.Operations;
import org.jetbrains.annotations.NotNull;
import outcome.Outcome;
import runnables.WorkRunnable;
import work.WorkScheduler;

@SuppressLint("StaticFieldLeak")
public final class AdSdkInitializer implements AdNetworkFactory {

    @NotNull
    public static final AdSdkInitializer instance = new AdSdkInitializer();
    /**
     * Set by initSdk, and createAd returns null while it is still null, so initSdk must run before
     * any ad is requested.
     */
    public static Context appContext;

    @Override
    public void initSdk(@NotNull Context context) {
        appContext = context.getApplicationContext();
        Context ctx = appContext;
        if (ctx != null) {
            // Initialize MMKV once; the flag is reset so a failed attempt can be retried.
            AtomicBoolean mmkvReady = MmkvHolder.initialized;
            // compareAndSet lets only one caller run MMKV.initialize, and concurrent callers skip
            // it even if that first attempt then fails.
            if (mmkvReady.compareAndSet(false, true)) {
                try {
                    MMKV.initialize(ctx);
                } catch (Throwable e) {
                    mmkvReady.set(false);
                }
            }
        }
        ConfigManager manager = ConfigManager.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        // The lock keeps two concurrent initSdk calls from both launching work in the same window,
        // but this block never sets the initialized flag, so each call made before it becomes true
        // launches the cancel and the load again.
        synchronized (manager) {
            if (!ConfigManager.initialized.get()) {
                // Cancel all scheduled work, then load the config in the background.
                WorkScheduler scheduler = WorkScheduler.getInstance(applicationContext);
                Operations.launchOperation(scheduler.configuration.tracer, "CancelAllWork", scheduler.taskExecutor.serialExecutor(), new WorkRunnable(scheduler, 1));
                // The coroutine runs in GlobalScope and is not awaited, so initSdk returns before
                // the configuration is loaded.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigManager.InitTask(applicationContext, null));
            }
        }
    }

    @Override
    public void setAppKey(@NotNull String key) {
        // The key is not used; this only touches the config manager.
        ConfigManager manager = ConfigManager.INSTANCE;
    }

    @Override
    public AdExtras createAd(@NotNull Object data, @NotNull Platform platform, @NotNull AdType type) {
        Context ctx = appContext;
        if (ctx == null) return null;
        // Until the background load supplies an ad config, no platform is tried and every request
        // returns null.
        if (ConfigManager.adConfig == null) return null;
        try {
            AdExtras result = null;

            // Platforms are matched by their declaration order.
            switch (platform.ordinal()) {
                case 0:
                    result = ResponseParamParser.buildParams(data, type);
                    break;
                case 1:
                    result = AdMarkupParser.resolveAdValue(data, type);
                    break;
                case 2:
                    // Only this platform requires a String payload; any other payload type leaves
                    // result null, as does any platform ordinal above 3.
                    if (data instanceof String) {
                        result = ReflectiveAdLoader.loadAd((String) data, type);
                    }
                    break;
                case 3:
                    result = AdResolver.resolveAd(data, type);
                    break;
            }

            return result;
        } catch (Throwable th) {
            // The failure is wrapped and discarded, and control falls through to return null.
            Outcome.wrap(new Outcome.Failure(th));
        }

        return null;
    }
}
