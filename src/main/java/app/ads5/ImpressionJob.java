package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import listener.AdEventListener;

public final class ImpressionJob extends SuspendLambda implements Function2 {
        public final AdUnit $ad;

        public ImpressionJob(AdUnit $ad, Continuation $completion) {
            super(2, $completion);
            this.$ad = $ad;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
            return (Continuation<Unit>) (Continuation) new ImpressionJob(this.$ad, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ImpressionJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            AdUnit adUnit = this.$ad;
            AdEventListener adListener = adUnit.adListener;
            if (adListener != null) {
                adListener.onImpression(adUnit.reportData);
            }
            return Unit.INSTANCE;
        }
    }
