package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestroyAdJob extends SuspendLambda implements Function2 {
        public final CascadeAdapter $adHolder;

        public DestroyAdJob(CascadeAdapter $adHolder, Continuation $completion) {
            super(2, $completion);
            this.$adHolder = $adHolder;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
            return (Continuation<Unit>) (Continuation) new DestroyAdJob(this.$adHolder, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((DestroyAdJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            this.$adHolder.destroy();
            return Unit.INSTANCE;
        }
    }
