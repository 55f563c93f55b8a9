/*
 * Coroutine body that asks an AdAdapter to show its ad inside a container view of a
 * FragmentActivity. When showInView returns false, it reports error -20012 to the BannerAdapter5
 * listener. create copies the four captures into a fresh job for each start. invoke creates the
 * job and runs it with Unit at once, and the body finishes without suspending.
 */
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

public final class ShowAdJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final AdAdapter $adSource;
        public final BannerAdapter5 $showListener;
        public final ViewGroup $container;
        public final FragmentActivity $fragment;

        public ShowAdJob(AdAdapter $adSource, androidx.fragment.app.FragmentActivity $fragment, ViewGroup $container, BannerAdapter5 $showListener, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.$adSource = $adSource;
            this.$fragment = $fragment;
            this.$container = $container;
            this.$showListener = $showListener;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ShowAdJob(this.$adSource, this.$fragment, this.$container, this.$showListener, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ShowAdJob) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when resumed with a failure, so no show is attempted in that case.
            kotlin.ResultKt.throwOnFailure(obj);
            androidx.fragment.app.FragmentActivity fragment = this.$fragment;
            ViewGroup container = this.$container;
            // Only a false return counts as a show failure here. An exception from showInView is
            // not caught and propagates to the coroutine's scope instead of reaching the listener.
            if (!this.$adSource.showInView(fragment, container)) {
                this.$showListener.onShowError(-20012, "ERROR_AD_SHOW_CALL");
            }
            return Unit.INSTANCE;
        }
    }
