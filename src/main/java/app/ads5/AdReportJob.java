package app.ads5;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdReportJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final Object $mrt;
        public final AdType $this_toFormat;
        public final String $slotId;
        public final int $code;

        public AdReportJob(Object $mrt, AdType $this_toFormat, String $slotId, int $code, zj.b_2 $completion) {
            super(2, $completion);
            this.$mrt = $mrt;
            this.$this_toFormat = $this_toFormat;
            this.$slotId = $slotId;
            this.$code = $code;
        }

        @Override
        public final zj.b_2<Unit> h(Object obj, zj.b_2<?> $completion) {
            return (zj.b_2<Unit>) (zj.b_2) new AdReportJob(this.$mrt, this.$this_toFormat, this.$slotId, this.$code, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((AdReportJob) (Object) h((vk.f0_2) p1, (zj.b_2) p2)).k(Unit.INSTANCE);
        }

        @Override
        public final Object k(Object obj) {
            ak.a_2 coroutineSingletons = ak.a_2.COROUTINE_SUSPENDED;
            uj.p_2.a(obj);
            uj.j_2 lazy = LazyHolder.instance;
            Platform tradplus = Platform.PLATFORM_TRADPLUS;
            AdType adType = this.$this_toFormat;
            AdNetworkAdapter createAd = ((AdNetworkFactory) LazyHolder.instance.getValue()).createAd(this.$mrt, tradplus, adType);
            if (createAd != null) {
                Integer num = new Integer(this.$code);
                AnalyticsReporter.reportCreativeBundle(createAd, this.$slotId, adType.typeCode, 22, num);
            }
            return Unit.INSTANCE;
        }
    }
