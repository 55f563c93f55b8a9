package app.ads5;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAdJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final AdAdapter $adSource;
        public final BannerAdapter5 $showListener;
        public final ViewGroup $container;
        public final androidx.fragment.app.t_2 $fragment;

        public ShowAdJob(AdAdapter $adSource, androidx.fragment.app.t_2 $fragment, ViewGroup $container, BannerAdapter5 $showListener, zj.b_2 $completion) {
            super(2, $completion);
            this.$adSource = $adSource;
            this.$fragment = $fragment;
            this.$container = $container;
            this.$showListener = $showListener;
        }

        @Override
        public final zj.b_2<Unit> h(Object obj, zj.b_2<?> $completion) {
            return (zj.b_2<Unit>) (zj.b_2) new ShowAdJob(this.$adSource, this.$fragment, this.$container, this.$showListener, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((ShowAdJob) (Object) h((vk.f0_2) p1, (zj.b_2) p2)).k(Unit.INSTANCE);
        }

        @Override
        public final Object k(Object obj) {
            ak.a_2 coroutineSingletons = ak.a_2.COROUTINE_SUSPENDED;
            uj.p_2.a(obj);
            androidx.fragment.app.t_2 fragment = this.$fragment;
            ViewGroup container = this.$container;
            if (!this.$adSource.showInView(fragment, container)) {
                this.$showListener.onShowError(-20012, "ERROR_AD_SHOW_CALL");
            }
            return Unit.INSTANCE;
        }
    }
