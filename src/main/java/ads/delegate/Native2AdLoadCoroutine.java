package ads.delegate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The reload job ReloadNative2AdAction launches in the delegate's lifecycle scope: loads the home
 * native ad (Native2StyleAdDelegate.loadHomeAd).
 */
public final class Native2AdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Native2StyleAdDelegate delegate;
    public final boolean forced;
    public int label;

    public Native2AdLoadCoroutine(Native2StyleAdDelegate delegate, boolean forced, Continuation completion) {
        super(2, completion);
        this.delegate = delegate;
        this.forced = forced;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new Native2AdLoadCoroutine(delegate, forced, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((Native2AdLoadCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (Native2AdLoadCoroutineKt.loadHomeAd(delegate, forced, this) == suspended) {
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
