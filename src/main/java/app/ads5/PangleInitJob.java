/*
 * Coroutine body that starts the Pangle SDK and reports the outcome through an
 * InitCallbackAdapter. It stores the app's icon resource id on the BiddingAdapter2 config and
 * takes the app id from AdConfigHolder.nativeConfig. Both go into a PAGConfig that is passed to
 * PAGSdk.init together with a PangleInitCallback. A null application context, or anything thrown
 * during setup, is reported as init failure instead.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PangleInitJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public final InitCallbackAdapter $callback;
        public final BiddingAdapter2 $config;

        public PangleInitJob(InitCallbackAdapter $callback, BiddingAdapter2 $config, kotlin.coroutines.Continuation $completion) {
            super(2, $completion);
            this.$callback = $callback;
            this.$config = $config;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PangleInitJob(this.$callback, this.$config, $completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((PangleInitJob) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            InitCallbackAdapter callback = this.$callback;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            try {
                // The application comes from the blankj Utils helper. When it is null, init is not
                // attempted and a fixed failure message is sent.
                Context context = com.blankj.utilcode.util.Utils.getApp();
                if (context != null) {
                    BiddingAdapter2 biddingAdapter2 = this.$config;
                    try {
                        // The icon resource id of the app is stored in the config's retryCount
                        // field. If the package lookup fails, only a stack trace is printed and
                        // the field keeps its earlier value.
                        biddingAdapter2.retryCount = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
                    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                        nameNotFoundException.printStackTrace();
                    }
                    ResponseToken responseToken = AdConfigHolder.nativeConfig;
                    String value = "";
                    // A missing config holder or value yields an empty app id for PAGConfig.
                    String value2 = responseToken != null ? responseToken.value : null;
                    if (value2 != null) {
                        value = value2;
                    }
                    // The result arrives later through PangleInitCallback, not from this call.
                    // Texture views are enabled and multi-process support is off.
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
