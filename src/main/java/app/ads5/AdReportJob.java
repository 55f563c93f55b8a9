package app.ads5;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdReportJob extends SuspendLambda implements Function2 {
        public final Object $mrt;
        public final AdType $this_toFormat;
        public final String $slotId;
        public final int $code;

        public AdReportJob(Object $mrt, AdType $this_toFormat, String $slotId, int $code, Continuation $completion) {
            super(2, $completion);
            this.$mrt = $mrt;
            this.$this_toFormat = $this_toFormat;
            this.$slotId = $slotId;
            this.$code = $code;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
            return (Continuation<Unit>) (Continuation) new AdReportJob(this.$mrt, this.$this_toFormat, this.$slotId, this.$code, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((AdReportJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Lazy lazy = LazyHolder.instance;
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
