package coroutine.runner;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import job.FailedResult;
import job.Outcomes;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import runtime.Checks;

import scope.AdLoadCoroutine;

public final class CoroutineIntrinsics {
    /**
     * Runs block at once in the calling thread, with no dispatch step first.
     */
    public static final Object startCoroutineUndispatched(@NotNull AdLoadCoroutine $this$startCoroutineUndispatched, AdLoadCoroutine receiver, @NotNull Function2 block) {
        try {
            Object result;
            Object value;
            try {
                // The block must take exactly two arguments, the receiver and this coroutine.
                Checks.checkArity(2, block);
                result = block.invoke(receiver, $this$startCoroutineUndispatched);
            } catch (Throwable th) {
                // A throw from block becomes a FailedResult, so it goes through tryResume like any
                // other outcome.
                result = new FailedResult(false, th);
            }
            Object result2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED is returned when block suspended or tryResume left the outcome
            // undecided.
            if (result == result2 || (value = $this$startCoroutineUndispatched.tryResume(result)) == Outcomes.UNDECIDED) {
                return result2;
            }
            // A failed outcome is rethrown to the caller instead of being returned.
            if (value instanceof FailedResult) {
                throw ((FailedResult) value).cause;
            }
            return Outcomes.wrap(value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
