/*
 * Runs as a coroutine body that calls reportLoaded on the wrapper once, with no suspension point.
 * create and invoke each build a fresh instance for the given continuation. invokeSuspend first
 * rethrows if the resume result is a failure.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

// Suspend block that reports the loaded banner to the wrapper.
public final class TpBannerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdWrapper adWrapper;

    public TpBannerLoadCoroutine(BannerAdWrapper adWrapper, Continuation completion) {
        super(2, completion);
        this.adWrapper = adWrapper;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TpBannerLoadCoroutine(this.adWrapper, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new TpBannerLoadCoroutine(this.adWrapper, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Runs on the dispatcher chosen at launch, which for GlobalScope with an empty context is
        // the default dispatcher rather than the callback's thread.
        this.adWrapper.reportLoaded();
        return Unit.INSTANCE;
    }
}
