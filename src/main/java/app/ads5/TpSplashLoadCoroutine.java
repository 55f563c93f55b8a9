package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Resumable;
import lambdas.SuspendBlock;
import result.ResultChecks;

// Suspend block that reports the loaded splash ad to the adapter.
public final class TpSplashLoadCoroutine extends SuspendBlock implements Function2 {
    public final TradPlusSplashAdapter adapter;

    public TpSplashLoadCoroutine(TradPlusSplashAdapter adapter, Resumable completion) {
        super(2, completion);
        this.adapter = adapter;
    }

    @Override
    public final Resumable<Unit> create(Object value, Resumable<?> completion) {
        // Each start builds a fresh block bound to the same adapter and the given completion.
        return (Resumable<Unit>) (Resumable) new TpSplashLoadCoroutine(this.adapter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new TpSplashLoadCoroutine(this.adapter, (Resumable) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so reportLoaded is skipped in that case.
        ResultChecks.throwOnFailure(result);
        this.adapter.reportLoaded();
        return Unit.INSTANCE;
    }
}
