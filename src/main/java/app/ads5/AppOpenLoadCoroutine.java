/*
 * Suspend lambda launched by AppOpenAdWrapper.load that sends the app open ad request. It builds
 * an AdRequest from the wrapper's priceText and passes an AppOpenLoadCallback, so the result comes
 * back to the same wrapper. The body never suspends, and the coroutine finishes as soon as the
 * request has been issued.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppOpenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppOpenAdWrapper owner;

    public final String adUnitId;

    public final Context context;

    public AppOpenLoadCoroutine(AppOpenAdWrapper appOpenAdWrapper, String str, Context context, Continuation continuation) {
        super(2, continuation);
        this.owner = appOpenAdWrapper;
        this.adUnitId = str;
        this.context = context;
    }

    /**
     * Each launch gets a fresh instance carrying the same wrapper, ad unit id and context.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppOpenAdWrapper appOpenAdWrapper = this.owner;
        String str = this.adUnitId;
        Context context = this.context;
        return new AppOpenLoadCoroutine(appOpenAdWrapper, str, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Coroutine builders enter here: invoke builds a new instance and runs its body at once
        // with Unit.
        return ((AppOpenLoadCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        AppOpenAdWrapper appOpenAdWrapper = owner;
        try {
            AdRequest buildRequest = AdUtils.buildRequest(appOpenAdWrapper.priceText);
            AppOpenAd.load(this.context, adUnitId, buildRequest, new AppOpenLoadCallback(appOpenAdWrapper, adUnitId));
        } catch (Throwable th) {
            appOpenAdWrapper.reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }

}
