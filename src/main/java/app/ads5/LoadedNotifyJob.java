package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadedNotifyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final NativeAdAdapter $adCallback;

        public LoadedNotifyJob(NativeAdAdapter $adCallback, zj.b_2 $completion) {
            super(2, $completion);
            this.$adCallback = $adCallback;
        }

        @Override
        public final zj.b_2<Unit> h(Object obj, zj.b_2<?> $completion) {
            return (zj.b_2<Unit>) (zj.b_2) new LoadedNotifyJob(this.$adCallback, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((LoadedNotifyJob) (Object) h((vk.f0_2) p1, (zj.b_2) p2)).k(Unit.INSTANCE);
        }

        @Override
        public final Object k(Object obj) {
            ak.a_2 coroutineSingletons = ak.a_2.COROUTINE_SUSPENDED;
            uj.p_2.a(obj);
            this.$adCallback.reportLoaded();
            return Unit.INSTANCE;
        }
    }
