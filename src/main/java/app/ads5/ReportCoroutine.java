/*
 * Coroutine body that turns an ad object into AdExtras through the lazily created
 * AdNetworkFactory, using PLATFORM_TOPON and the given AdType. It then reports the result to
 * AnalyticsReporter with the placement id, the type's code, the value 26 and the position. It
 * finishes in one step and never suspends.
 */
package app.ads5;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final Object ad;
    public final String placementId;
    public final AdType owner;

    public ReportCoroutine(Object obj, AdType adType, String str, int i, Continuation continuation) {
        super(2, continuation);
        this.ad = obj;
        this.owner = adType;
        this.placementId = str;
        this.position = i;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // create() copies all four captured values into the new instance, so every launch reports
        // the same ad, placement and position.
        Object obj2 = this.ad;
        AdType adType = this.owner;
        String str = this.placementId;
        int i = this.position;
        ReportCoroutine reportCoroutine = new ReportCoroutine(obj2, adType, str, i, continuation);
        return (Continuation<Unit>) (Continuation) reportCoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke goes through create() and first casts its argument to CoroutineScope, so null
        // passes but any other type throws ClassCastException.
        return ((ReportCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reading the Lazy does not build the factory; getValue() below creates it on first use
        // and returns the same one afterwards.
        Lazy lazy = LazyHolder.instance;
        Object obj2 = this.ad;
        AdType adType = this.owner;
        AdExtras createAd = ((AdNetworkFactory) LazyHolder.instance.getValue()).createAd(obj2, Platform.PLATFORM_TOPON, adType);
        // A null from createAd skips the report, and the coroutine still completes with Unit.
        if (createAd != null) {
            AnalyticsReporter.reportCreativeBundle(createAd, this.placementId, adType.code, 26, new Integer(this.position));
        }
        return Unit.INSTANCE;
    }
}
