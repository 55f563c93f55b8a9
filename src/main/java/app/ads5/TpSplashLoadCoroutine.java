/*
 * Runs as a coroutine body that calls reportLoaded on the splash adapter once, with no suspension
 * point. create and invoke each build a fresh instance for the given continuation. invokeSuspend
 * first rethrows if the resume result is a failure.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

// Suspend block that reports the loaded splash ad to the adapter.
public final class TpSplashLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TradPlusSplashAdapter adapter;

    public TpSplashLoadCoroutine(TradPlusSplashAdapter adapter, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TpSplashLoadCoroutine(this.adapter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new TpSplashLoadCoroutine(this.adapter, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Runs on the dispatcher chosen at launch, which for GlobalScope with an empty context is
        // the default dispatcher rather than the callback's thread.
        this.adapter.reportLoaded();
        return Unit.INSTANCE;
    }
}
