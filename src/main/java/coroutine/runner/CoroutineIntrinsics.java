/*
 * Runs a two-argument suspend block on the current thread for a ScopeCoroutine and turns the
 * outcome into one of three things. A suspension returns COROUTINE_SUSPENDED. A completed value is
 * returned unboxed. A failure rethrows its cause.
 */
package coroutine.runner;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CoroutineIntrinsics {
    public static final Object startCoroutineUndispatched(@NotNull ScopeCoroutine $this$startCoroutineUndispatched, ScopeCoroutine receiver, @NotNull Function2 block) {
        try {
            Object result;
            Object value;
            try {
                // Checks that block really is a two-argument function before it is invoked.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                // The scope coroutine itself is passed as the continuation, so a later resumption
                // completes that coroutine.
                result = block.invoke(receiver, $this$startCoroutineUndispatched);
            } catch (Throwable th) {
                result = new CompletedExceptionally(th, false);
            }
            Object result2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Two cases give the suspended marker back to the caller: the block suspended, or the
            // coroutine is still waiting for its children.
            if (result == result2 || (value = $this$startCoroutineUndispatched.makeCompletingOnce$kotlinx_coroutines_core(result)) == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return result2;
            }
            // A failed final state rethrows its original cause instead of returning it.
            if (value instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) value).cause;
            }
            return JobSupportKt.unboxState(value);
        } catch (Throwable thrown) {
            // Whatever was thrown escapes unchanged, including checked exceptions, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException can occur and the original throwable
        // is thrown as it is.
        throw (T) thrown;
    }
}
