package ads.delegate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The reload job an ad delegate's reload action launches in the delegate's lifecycle scope: one call of the
 * delegate's suspending load, which each subclass names.
 */
public abstract class DelegateLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean forced;
    public int label;

    protected DelegateLoadCoroutine(boolean forced, Continuation completion) {
        super(2, completion);
        this.forced = forced;
    }

    /** The delegate's load, suspending on the given continuation. */
    protected abstract Object load(Continuation<? super Unit> continuation);

    /** A fresh job on the same delegate for the given completion. */
    protected abstract DelegateLoadCoroutine copy(Continuation<?> completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) copy(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelegateLoadCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (load(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
