/*
 * Coroutine body that starts a Google rewarded-ad load for a rewarded adapter. It builds the
 * request from the adapter's raw price text and attaches a load callback bound to the adapter and
 * unit id. It does not suspend, and results come back through the callback. An exception while
 * building or starting the request is reported as placement error -10007.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class RewardedLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String adUnitId;

    public final RewardedAdapter adapter;

    public final Context context;

    public RewardedLoadTask(String adUnitId, RewardedAdapter adapter, Context context, Continuation s) {
        super(2, s);
        this.adUnitId = adUnitId;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> s) {
        // Each launch gets a new instance with the same unit id, adapter and context.
        return (Continuation) new RewardedLoadTask(adUnitId, adapter, context, s);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardedLoadTask) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdRequest request;
        RewardedAdapter rewardedAdapter = adapter;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed incoming result before the request is built.
        ResultKt.throwOnFailure(obj);
        try {
            // The price text is passed as read, which is the text "null" when no price parameter
            // was given.
            request = AdUtils.buildRequest(rewardedAdapter.priceText);
            RewardedLoadCallback callback = new RewardedLoadCallback(rewardedAdapter, adUnitId);
            RewardedAd.load(context, adUnitId, request, callback);
        } catch (Throwable e) {
            rewardedAdapter.reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
