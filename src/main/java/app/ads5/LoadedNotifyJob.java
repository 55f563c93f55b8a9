package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadedNotifyJob extends SuspendLambda implements Function2 {
        public final NativeAdAdapter $adCallback;

        public LoadedNotifyJob(NativeAdAdapter $adCallback, Continuation $completion) {
            super(2, $completion);
            this.$adCallback = $adCallback;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
            return (Continuation<Unit>) (Continuation) new LoadedNotifyJob(this.$adCallback, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((LoadedNotifyJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            this.$adCallback.reportLoaded();
            return Unit.INSTANCE;
        }
    }
