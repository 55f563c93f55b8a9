/*
 * Wraps a kotlinx SemaphoreAndMutexImpl in a three-argument function so a permit can be returned
 * from a callback receiving a cause, a value and a context.
 */
package el;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

/**
 * Ignores the cause, value and context, and only calls release() on n.
 */
public final class f_2 implements Function3 {
    public final SemaphoreAndMutexImpl n;

    public f_2(SemaphoreAndMutexImpl n) {
        this.n = n;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts still run, so a non-Throwable cause or non-Unit value throws
        // ClassCastException; nulls pass.
        Throwable cause = (Throwable) obj;
        Unit unused = (Unit) obj2;
        CoroutineContext context = (CoroutineContext) obj3;
        this.n.release();
        return Unit.INSTANCE;
    }
}
