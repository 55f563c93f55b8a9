package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import listener.AdEventListener;
import outcome.Outcomes;

/**
 * Coroutine body that passes an impression value to the owner's listener. It holds nothing besides
 * owner and value.
 */
public final class ReportImpressionCoroutine extends SuspendLambda implements Function2 {
    public final AdUnit owner;
    public final double value;

    public ReportImpressionCoroutine(AdUnit adapter, double value, Continuation continuation) {
        super(2, continuation);
        this.owner = adapter;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportImpressionCoroutine(owner, value, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new ReportImpressionCoroutine(owner, value, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resumed result, so the listener never hears about a failed step.
        Outcomes.throwIfFailure(result);
        AdEventListener adEventListener = owner.adListener;
        // Without a listener the impression is dropped without notice.
        if (adEventListener != null) {
            adEventListener.reportImpression(value, owner.reportData);
        }
        return Unit.INSTANCE;
    }
}
