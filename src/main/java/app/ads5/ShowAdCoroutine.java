/*
 * Coroutine body that shows a cascade ad unit's interstitial from an activity. It cancels any
 * previous display timer, schedules a timeout task after the unit's retry interval, then asks the
 * adapter to show. A false return is reported to the unit as show error -20012.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.Timer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class ShowAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CascadeAdapter ad;

    public final AdAdapter adapter;

    public final Activity activity;

    public ShowAdCoroutine(CascadeAdapter cascadeAdapter, AdAdapter adAdapter, Activity activity, Continuation continuation2) {
        super(2, continuation2);
        this.ad = cascadeAdapter;
        this.adapter = adAdapter;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new ShowAdCoroutine(ad, adapter, activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAdCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdUnit adUnit = ad;
        // Cancelling first keeps an earlier timer from firing during this new show attempt.
        adUnit.cancelDisplayTimer();

        // Start the show timeout before asking the adapter to show
        adUnit.displayTimer = new Timer();
        // Timer.schedule takes the retryInterval delay in milliseconds; when it elapses, the
        // timeout task runs against the unit.
        adUnit.displayTimer.schedule(new AdShowTimeoutTask(adUnit), adUnit.retryInterval);

        AdAdapter adAdapter = adapter;
        // The timeout is already running when this call is made, so it covers a show that hangs as
        // well as one that returns.
        boolean showInterstitial = adAdapter.showInterstitial(activity);
        if (!showInterstitial) {
            adUnit.onShowError(-20012, "ERROR_AD_SHOW_CALL");
        }

        return Unit.INSTANCE;
    }
}
