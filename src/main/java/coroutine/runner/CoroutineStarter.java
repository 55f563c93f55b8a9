/*
 * Starts a suspend lambda. It creates a fresh continuation bound to receiver and completion,
 * passes it through the context's interceptor, and resumes it with Unit so the body begins to run.
 */
package coroutine.runner;




import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;



public final class CoroutineStarter {
    public static final void startCoroutine(@NotNull Function2 function2, Continuation receiver, @NotNull Continuation completion) {
        try {
            // function2 must be a BaseContinuationImpl. Otherwise the cast fails, and the catch
            // below reports that failure to completion.
            Continuation orig$iv$iv = IntrinsicsKt.intercepted(((BaseContinuationImpl) function2).create(receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(orig$iv$iv, Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(new Result.Failure(th));
            throw th;
        }
    }
}
