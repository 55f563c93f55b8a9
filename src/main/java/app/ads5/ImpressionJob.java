package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import listener.AdEventListener;

public final class ImpressionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final AdUnit $ad;

        public ImpressionJob(AdUnit $ad, zj.b_2 $completion) {
            super(2, $completion);
            this.$ad = $ad;
        }

        @Override
        public final zj.b_2<Unit> h(Object obj, zj.b_2<?> $completion) {
            return (zj.b_2<Unit>) (zj.b_2) new ImpressionJob(this.$ad, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ImpressionJob) (Object) h((vk.f0_2) p1, (zj.b_2) p2)).k(Unit.INSTANCE);
        }

        @Override
        public final Object k(Object obj) {
            ak.a_2 coroutineSingletons = ak.a_2.COROUTINE_SUSPENDED;
            uj.p_2.a(obj);
            AdUnit adUnit = this.$ad;
            AdEventListener adListener = adUnit.adListener;
            if (adListener != null) {
                adListener.onImpression(adUnit.reportData);
            }
            return Unit.INSTANCE;
        }
    }
