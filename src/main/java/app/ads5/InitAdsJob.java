package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitAdsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final TradPlusInterstitialAdapter $initializer;

        public InitAdsJob(TradPlusInterstitialAdapter $initializer, zj.b_2 $completion) {
            super(2, $completion);
            this.$initializer = $initializer;
        }

        @Override
        public final zj.b_2<Unit> h(Object value, zj.b_2<?> $completion) {
            return (zj.b_2<Unit>) (zj.b_2) new InitAdsJob(this.$initializer, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((InitAdsJob) (Object) h((vk.f0_2) p1, (zj.b_2) p2)).k(Unit.INSTANCE);
        }

        @Override
        public final Object k(Object obj) {
            ak.a_2 coroutineSingletons = ak.a_2.COROUTINE_SUSPENDED;
            uj.p_2.a(obj);
            this.$initializer.initialize();
            return Unit.INSTANCE;
        }
    }
