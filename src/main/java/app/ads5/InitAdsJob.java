package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitAdsJob extends SuspendLambda implements Function2 {
        public final TradPlusInterstitialAdapter $initializer;

        public InitAdsJob(TradPlusInterstitialAdapter $initializer, Continuation $completion) {
            super(2, $completion);
            this.$initializer = $initializer;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
            return (Continuation<Unit>) (Continuation) new InitAdsJob(this.$initializer, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((InitAdsJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            this.$initializer.initialize();
            return Unit.INSTANCE;
        }
    }
