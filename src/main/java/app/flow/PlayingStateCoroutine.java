package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine a StateFlowHolder runs for one value: it hands the value to the holder's
 * callback. Launched on the holder's scope, so the callback runs on the main thread.
 */
public final class PlayingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateFlowHolder holder;
    public final Object value;

    public PlayingStateCoroutine(StateFlowHolder holder, Object value, Continuation<? super PlayingStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayingStateCoroutine(holder, value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayingStateCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        holder.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
