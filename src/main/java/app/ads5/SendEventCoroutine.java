/*
 * Coroutine body that wraps an event type and message in an AdEvent and passes it to the owning
 * AdUnit's adListener in one step. The listener is read when the body runs, not when it is
 * launched, so a listener attached or cleared in between decides whether the event is delivered or
 * dropped.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import listener.AdEventListener;
import model.AdEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdUnit owner;
    public final int type;
    public final String message;

    public SendEventCoroutine(AdUnit adUnit, int i, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = adUnit;
        this.type = i;
        this.message = str;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        AdUnit adUnit = this.owner;
        int i = this.type;
        String str = this.message;
        // The three captured values are copied into the new instance, so every launch sends the
        // same event.
        SendEventCoroutine sendEventCoroutine = new SendEventCoroutine(adUnit, i, str, continuation);
        return (Continuation<Unit>) (Continuation) sendEventCoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to CoroutineScope before calling create(), so null
        // passes but any other type throws ClassCastException.
        return ((SendEventCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdEventListener adEventListener = this.owner.adListener;
        // With no listener set, the event is dropped and the coroutine still completes with Unit.
        if (adEventListener != null) {
            adEventListener.onEvent(new AdEvent(this.type, this.message));
        }
        return Unit.INSTANCE;
    }
}
