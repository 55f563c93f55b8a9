/*
 * Coroutine body that calls reportLoaded on one captured TemplateAdapter; NativeAdListenerImpl2
 * launches it on GlobalScope after a native load. create wraps the same adapter in a new job for
 * each start. invoke builds the job and runs it at once with Unit. The body never suspends, so it
 * completes in a single call.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadedNotifyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final TemplateAdapter $adCallback;

        public LoadedNotifyJob(TemplateAdapter $adCallback, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.$adCallback = $adCallback;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LoadedNotifyJob(this.$adCallback, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((LoadedNotifyJob) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when resumed with a failure, so the loaded report is skipped in that case.
            kotlin.ResultKt.throwOnFailure(obj);
            this.$adCallback.reportLoaded();
            return Unit.INSTANCE;
        }
    }
