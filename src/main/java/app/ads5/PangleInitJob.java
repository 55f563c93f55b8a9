package app.ads5;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PangleInitJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final InitCallbackAdapter $callback;
        public final BiddingAdapter2 $config;

        public PangleInitJob(InitCallbackAdapter $callback, BiddingAdapter2 $config, zj.b_2 $completion) {
            super(2, $completion);
            this.$callback = $callback;
            this.$config = $config;
        }

        @Override
        public final zj.b_2<Unit> h(Object obj, zj.b_2<?> $completion) {
            return (zj.b_2<Unit>) (zj.b_2) new PangleInitJob(this.$callback, this.$config, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((PangleInitJob) (Object) h((vk.f0_2) p1, (zj.b_2) p2)).k(Unit.INSTANCE);
        }

        @Override
        public final Object k(Object obj) {
            InitCallbackAdapter callback = this.$callback;
            ak.a_2 coroutineSingletons = ak.a_2.COROUTINE_SUSPENDED;
            uj.p_2.a(obj);
            try {
                Context context = com.blankj.utilcode.util.Utils.getApp();
                if (context != null) {
                    BiddingAdapter2 biddingAdapter2 = this.$config;
                    try {
                        biddingAdapter2.retryCount = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
                    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                        nameNotFoundException.printStackTrace();
                    }
                    ResponseToken responseToken = AdConfigHolder.responseToken;
                    String value = "";
                    String value2 = responseToken != null ? responseToken.value : null;
                    if (value2 != null) {
                        value = value2;
                    }
                    PAGSdk.init(context, new PAGConfig.Builder().appId(value).appIcon(biddingAdapter2.retryCount).useTextureView(true).supportMultiProcess(false).build(), new PangleInitCallback(callback));
                } else {
                    callback.onInitFailed("init error by context is null");
                }
            } catch (Throwable th) {
                callback.onInitFailed(th.getMessage());
            }
            return Unit.INSTANCE;
        }
    }
