package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestroyBannerJob extends SuspendLambda implements Function2 {
        public final AdLoaderAdapter $bannerHolder;

        public DestroyBannerJob(AdLoaderAdapter $bannerHolder, Continuation $completion) {
            super(2, $completion);
            this.$bannerHolder = $bannerHolder;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
            return (Continuation<Unit>) (Continuation) new DestroyBannerJob(this.$bannerHolder, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((DestroyBannerJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            this.$bannerHolder.destroy();
            return Unit.INSTANCE;
        }
    }
