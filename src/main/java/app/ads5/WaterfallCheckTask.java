/*
 * Coroutine body with two variants, selected by an int, that act on one impression tracker.
 * Variant 0 only checks whether the tracker has a load listener and returns without calling it.
 * Any other variant reports a failed load with error -10006 to that listener when one is set.
 * Neither variant suspends, so both return Unit directly.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ads.mediation.AdError2;
import admodel.AdLoadError;
import model.AdLoadResult;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ads.AdLoadListenerDelegate;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class WaterfallCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the listener check; every other value selects the waterfall-failure report.
     */
    public final int variant;

    public final ImpressionTracker adapter;

    public WaterfallCheckTask(ImpressionTracker impressionTracker, Continuation s, int variant) {
        super(2, s);
        this.variant = variant;
        adapter = impressionTracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation s) {
        // Non-zero variants become 1 in the new instance, which keeps the same branch since only 0
        // is treated differently.
        switch(variant) {
            case 0:
                return new WaterfallCheckTask(adapter, s, 0);
            default:
                return new WaterfallCheckTask(adapter, s, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds the instance directly instead of calling create, passing only the
        // continuation; the scope argument is ignored.
        switch(variant) {
            case 0:
                Continuation s = (Continuation) obj2;
                return new WaterfallCheckTask(adapter, s, 0).invokeSuspend(Unit.INSTANCE);
            default:
                s = (Continuation) obj2;
                return new WaterfallCheckTask(adapter, s, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImpressionTracker impressionTracker = adapter;
        switch(variant) {
            case 0:
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (impressionTracker.loadListener != null) {
                    AdError2 error_code = AdError2.SUCCESS;
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                /**
                 * 嘗試操作 ImpressionTracker.listener 物件。如果物件不為空，呼叫其 onLoadFinished 方法。
                 */
                AdLoadListenerDelegate listener = impressionTracker.loadListener;
                AdLoadError adError = new AdLoadError(-10006, "ERROR_LOAD_WATERFALL_NONE");
                // With no listener set this branch does nothing, so launching it before a listener
                // is attached has no effect.
                if (listener != null){
                    listener.onLoadFinished(AdLoadResult.OM_FAILED, adError);
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
