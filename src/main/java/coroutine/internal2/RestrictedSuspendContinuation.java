/*
 * Base continuation for coroutines with restricted suspension. Construction fails unless the
 * completion runs in EmptyCoroutineContext, and getContext always reports that empty context.
 */
package coroutine.internal2;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedSuspendContinuation extends BaseContinuationImpl {
    public RestrictedSuspendContinuation(Continuation<Object> completion) {
        super(completion);
        boolean emptyContext;
        // A null completion counts as allowed, as if its context were empty.
        if (completion != null) {
            emptyContext = completion.getContext() == EmptyCoroutineContext.INSTANCE;
        } else {
            emptyContext = true;
        }
        // Any completion whose context is not the EmptyCoroutineContext singleton is rejected with
        // IllegalArgumentException.
        if (!emptyContext) {
            String str = "Coroutines with restricted suspension must have EmptyCoroutineContext";
            throw new IllegalArgumentException(str.toString());
        }
    }

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
