/*
 * Coroutine body that turns a loaded ad object into ad extras through a lazily created network
 * factory, for the AdMob platform and the given ad type, and reports them to analytics. When the
 * factory returns null, nothing is reported.
 */
package app.ads5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class ReportAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Object ad;

    public final AdType adapter;

    public final String adUnitId;

    /**
     * Numeric source code, passed through to analytics as a boxed integer.
     */
    public final int sourceType;

    public ReportAdCoroutine(Object adData, AdType adapter, String adUnitId, int sourceType, Continuation continuation2) {
        super(2, continuation2);
        this.ad = adData;
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.sourceType = sourceType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new ReportAdCoroutine(ad, adapter, adUnitId, sourceType, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportAdCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Lazy instance = LazyHolder.instance;
        // The lazy holder creates the factory on the first getValue, and later runs reuse that
        // instance.
        AdExtras adExtras = ((AdNetworkFactory) LazyHolder.instance.getValue()).createAd(ad, Platform.PLATFORM_ADMOB, adapter);
        if (adExtras != null) {
            Integer now = new Integer(sourceType);
            // Analytics receives the extras, the unit id string, the type's code, the constant 4
            // and the source code.
            AnalyticsReporter.reportCreativeBundle(adExtras, adUnitId, adapter.typeCode, 4, now);
        }
        return Unit.INSTANCE;
    }
}
