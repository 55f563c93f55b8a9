package app.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block MainActivity launches when the startup flag is true: it sets up and refreshes the shared MediaLibrary through startupConfigCoroutine.
 * The int (the block's arity) and the completion are accepted for the callers' form and not kept;
 * the coroutine machinery passes its own continuation to invoke.
 */
public final class StartupConfigCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public StartupConfigCoroutine(int arity, Continuation<?> continuation) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return StartupConfigCoroutineKt.startupConfigCoroutine(continuation);
    }
}
