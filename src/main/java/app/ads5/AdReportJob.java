/*
 * Coroutine body that asks the lazily held AdNetworkFactory for an ad description and hands it to
 * AnalyticsReporter. It captures a raw ad object, its AdType, a slot string and an integer code.
 * create copies these captures into a fresh job for each start, and invoke creates the job and
 * runs it at once with Unit. In NativeAdListenerImpl2 the first argument is the slot id and the
 * third is the adapter's scene.
 */
package app.ads5;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdReportJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final Object $mrt;
        public final AdType $this_toFormat;
        public final String $slotId;
        public final int $code;

        public AdReportJob(Object $mrt, AdType $this_toFormat, String $slotId, int $code, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.$mrt = $mrt;
            this.$this_toFormat = $this_toFormat;
            this.$slotId = $slotId;
            this.$code = $code;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AdReportJob(this.$mrt, this.$this_toFormat, this.$slotId, this.$code, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((AdReportJob) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when the coroutine was resumed with a failure, so no report is attempted in
            // that case.
            kotlin.ResultKt.throwOnFailure(obj);
            uj.j_2 lazy = LazyHolder.instance;
            Platform tradplus = Platform.PLATFORM_TRADPLUS;
            AdType adType = this.$this_toFormat;
            // The platform is always TradPlus here, so only the ad type and the captured object
            // vary between reports.
            AdExtras createAd = ((AdNetworkFactory) LazyHolder.instance.getValue()).createAd(this.$mrt, tradplus, adType);
            // When the factory returns null for this object and type, the job ends without
            // reporting anything.
            if (createAd != null) {
                Integer num = new Integer(this.$code);
                // The type code comes from the AdType, and the captured code is boxed into an
                // Integer for the last argument.
                AnalyticsReporter.reportCreativeBundle(createAd, this.$slotId, adType.typeCode, 22, num);
            }
            return Unit.INSTANCE;
        }
    }
