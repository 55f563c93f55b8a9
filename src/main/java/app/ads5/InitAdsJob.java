/*
 * Coroutine body that calls reportLoaded on one captured TradPlusInterstitialAdapter, so the load
 * notification runs on the dispatcher chosen at launch. Each create call makes a new job around
 * the same adapter. invoke creates the job and runs it immediately with Unit. The body has no
 * suspension points and finishes in one pass.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitAdsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final TradPlusInterstitialAdapter $initializer;

        public InitAdsJob(TradPlusInterstitialAdapter $initializer, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.$initializer = $initializer;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> $completion) {
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new InitAdsJob(this.$initializer, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((InitAdsJob) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure passed on resume, so reportLoaded is not called in that case.
            kotlin.ResultKt.throwOnFailure(obj);
            this.$initializer.reportLoaded();
            return Unit.INSTANCE;
        }
    }
