/*
 * Holds the resume state for the suspendable ConfigManager.load call. When resumed, invokeSuspend
 * stores the result, sets the sign bit of stateFlags and calls load again with this same object.
 */
package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.exp.cj.internal.config.ConfigManager;

import org.jetbrains.annotations.NotNull;

public final class ConfigSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public ConfigManager configManager;

    public ConfigSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.stateFlags |= Integer.MIN_VALUE;
        ConfigManager instance = ConfigManager.INSTANCE;
        // Re-enters load with this continuation, which carries the stored result and the updated
        // flags.
        return ConfigManager.load(this);
    }
}
