package app.ads5;

import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAdJob extends SuspendLambda implements Function2 {
        public final AdAdapter $adSource;
        public final BannerAdapter5 $showListener;
        public final ViewGroup $container;
        public final FragmentActivity $fragment;

        public ShowAdJob(AdAdapter $adSource, FragmentActivity $fragment, ViewGroup $container, BannerAdapter5 $showListener, Continuation $completion) {
            super(2, $completion);
            this.$adSource = $adSource;
            this.$fragment = $fragment;
            this.$container = $container;
            this.$showListener = $showListener;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
            return (Continuation<Unit>) (Continuation) new ShowAdJob(this.$adSource, this.$fragment, this.$container, this.$showListener, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ShowAdJob) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            FragmentActivity fragment = this.$fragment;
            ViewGroup container = this.$container;
            if (!this.$adSource.showInView(fragment, container)) {
                this.$showListener.onShowError(-20012, "ERROR_AD_SHOW_CALL");
            }
            return Unit.INSTANCE;
        }
    }
