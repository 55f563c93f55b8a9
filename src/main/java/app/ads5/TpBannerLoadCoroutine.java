package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Resumable;
import lambdas.SuspendBlock;
import result.ResultChecks;

// Suspend block that reports the loaded banner to the wrapper.
public final class TpBannerLoadCoroutine extends SuspendBlock implements Function2 {
    public final BannerAdWrapper adWrapper;

    public TpBannerLoadCoroutine(BannerAdWrapper adWrapper, Resumable completion) {
        super(2, completion);
        this.adWrapper = adWrapper;
    }

    @Override
    public final Resumable<Unit> create(Object value, Resumable<?> completion) {
        // Each start builds a fresh block bound to the same wrapper and the given completion.
        return (Resumable<Unit>) (Resumable) new TpBannerLoadCoroutine(this.adWrapper, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new TpBannerLoadCoroutine(this.adWrapper, (Resumable) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so reportLoaded is skipped in that case.
        ResultChecks.throwOnFailure(result);
        this.adWrapper.reportLoaded();
        return Unit.INSTANCE;
    }
}
