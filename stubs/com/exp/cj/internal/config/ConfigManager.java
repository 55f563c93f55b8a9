package com.exp.cj.internal.config;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads5.ConfigHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the config manager of the com.exp.cj creative-parsing SDK, which no registry here
 * serves (app.ads5.AdSdkInitializer, app.ads5.AdResolver). No network: the config is never synced,
 * so adConfig stays null and every resolve answers nothing.
 */
public final class ConfigManager {
    public static final ConfigManager INSTANCE = new ConfigManager();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** The synced config, or null while none has been loaded. */
    public static volatile ConfigHolder adConfig;

    private ConfigManager() {
    }

    /** The config load (app.config.ConfigSuspendContinuation): nothing to fetch, done at once. */
    public static Object load(Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    /** The background load of the config; marks the manager initialised and loads nothing. */
    public static final class InitTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final Context context;

        public InitTask(Context context, Continuation<?> completion) {
            this.context = context;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            initialized.set(true);
            return Unit.INSTANCE;
        }
    }
}
