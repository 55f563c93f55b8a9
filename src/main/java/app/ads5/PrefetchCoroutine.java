/*
 * Suspend lambda that calls reportLoaded on its TradPlusRewardedAdapter inside a coroutine, so the
 * dispatcher of whoever launches it decides which thread reports the event. The body never
 * suspends and ends with Unit.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PrefetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TradPlusRewardedAdapter owner;

    public PrefetchCoroutine(TradPlusRewardedAdapter tradPlusRewardedAdapter, Continuation continuation) {
        super(2, continuation);
        this.owner = tradPlusRewardedAdapter;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same adapter.
        return new PrefetchCoroutine(this.owner, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefetchCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, and in that case reportLoaded is not called.
        ResultKt.throwOnFailure(obj);
        this.owner.reportLoaded();
        return Unit.INSTANCE;
    }

}
