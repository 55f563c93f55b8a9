/*
 * Runs as a Kotlin suspend block in one of two modes, chosen by the constructor. In mode 0, built
 * from a ReadyFlagHolder, the block tells that holder's state listener that the request completed
 * with OM_SUCCESS. In mode 1, built from a PricePoint, it passes the price and the unit's report
 * data to the unit's ad event listener. create and invoke copy the current mode into a fresh
 * instance with the given continuation. invokeSuspend then does the work in one step, with no
 * suspension point.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import listener.AdEventListener;
import model.AdLoadResult;
import app.ads.AdLoadListenerDelegate;

// Suspend block with two variants: 0 reports a successful request, otherwise forwards a price event.
public final class AdShowEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set to 0 or 1 depending on which constructor ran; every switch below branches on it.
     */
    public final int stateIndex;
    public final AdUnit adContext;
    /**
     * Holds a ReadyFlagHolder in mode 0 and a PricePoint in mode 1, and the casts below rely on
     * that pairing.
     */
    public final Object target;

    public AdShowEventCoroutine(AdUnit adContext, PricePoint pricePoint, Continuation completion) {
        super(2, completion);
        this.stateIndex = 1;
        this.adContext = adContext;
        this.target = pricePoint;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy keeps the same mode and target; only the continuation is new.
        switch (this.stateIndex) {
            case 0:
                return new AdShowEventCoroutine((ReadyFlagHolder) this.target, this.adContext, completion);
            default:
                {
                    PricePoint pricePoint = (PricePoint) this.target;
                    return new AdShowEventCoroutine(this.adContext, pricePoint, completion);
                }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.stateIndex) {
            case 0:
                return new AdShowEventCoroutine((ReadyFlagHolder) this.target, this.adContext, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
            default:
                return new AdShowEventCoroutine(this.adContext, (PricePoint) this.target, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object target = this.target;
        AdUnit adContext = this.adContext;
        switch (this.stateIndex) {
            case 0:
                {
                    // Rethrows if the coroutine was resumed with a failure, before any listener is
                    // called.
                    kotlin.ResultKt.throwOnFailure(result);
                    AdLoadListenerDelegate listener = ((ReadyFlagHolder) target).state.listener;
                    // With no listener set, the completion is dropped silently.
                    if (listener != null) {
                        listener.onRequestComplete(AdLoadResult.OM_SUCCESS);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    AdEventListener adListener = adContext.adListener;
                    if (adListener != null) {
                        adListener.onAdEvent(((PricePoint) target).price, adContext.reportData);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This is the mode-0 constructor; its argument order differs from the PricePoint constructor,
     * and create and invoke rely on that order to pick the right one.
     */
    public AdShowEventCoroutine(ReadyFlagHolder holder, AdUnit adContext, Continuation completion) {
        super(2, completion);
        this.stateIndex = 0;
        this.target = holder;
        this.adContext = adContext;
    }
}
