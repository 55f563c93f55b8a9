package ads.delegate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The reload job ReloadAdAction launches in the delegate's lifecycle scope: loads and binds the
 * banner or native ad (BannerOrNativeDelegate.loadAd).
 */
public final class BannerOrNativeBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerOrNativeDelegate delegate;
    public final boolean forced;
    public int label;

    public BannerOrNativeBindCoroutine(BannerOrNativeDelegate delegate, boolean forced, Continuation completion) {
        super(2, completion);
        this.delegate = delegate;
        this.forced = forced;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BannerOrNativeBindCoroutine(delegate, forced, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BannerOrNativeBindCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (delegate.loadAd(forced, this) == suspended) {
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
