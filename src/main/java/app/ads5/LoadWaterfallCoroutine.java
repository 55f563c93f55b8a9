package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import listener.AdEventListener;
import app.ads.AdLoadListenerDelegate;
import model.AdError;
import model.AdLoadResult;
import outcome.Outcomes;

/**
 * Mode 0 reports a tracker's waterfall load result, and any other mode fires an ad unit's event.
 * create and invoke keep the mode.
 */
public final class LoadWaterfallCoroutine extends SuspendLambda implements Function2 {
    public final int mode;
    public final Object owner;

    public LoadWaterfallCoroutine(Object obj, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new LoadWaterfallCoroutine((ImpressionTracker) this.owner, continuation, 0);
            default:
                return new LoadWaterfallCoroutine((AdUnit) this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Continuation continuation = (Continuation) obj2;
                return new LoadWaterfallCoroutine((ImpressionTracker) this.owner, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                Continuation continuation2 = (Continuation) obj2;
                return new LoadWaterfallCoroutine((AdUnit) this.owner, continuation2, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // Rethrows a failed result before any listener runs.
                Outcomes.throwIfFailure(obj);
                ImpressionTracker tracker = (ImpressionTracker) this.owner;
                // If the placement has no cached ad, the waterfall produced nothing, and this is
                // reported as failure -10006.
                if (tracker.cache.findBest(tracker.placement) == null) {
                    AdLoadListenerDelegate listener = tracker.loadListener;
                    if (listener != null) {
                        listener.onLoadFinished(AdLoadResult.OM_FAILED, new AdError(-10006, "ERROR_LOAD_WATERFALL_NONE"));
                    }
                    return Unit.INSTANCE;
                }
                AdLoadListenerDelegate listener2 = tracker.loadListener;
                if (listener2 != null) {
                    listener2.onLoadFinished(AdLoadResult.OM_SUCCESS, null);
                }
                return Unit.INSTANCE;
            default:
                Outcomes.throwIfFailure(obj);
                AdEventListener adEventListener = ((AdUnit) this.owner).adListener;
                if (adEventListener != null) {
                    adEventListener.onAdEvent();
                }
                return Unit.INSTANCE;
        }
    }
}
