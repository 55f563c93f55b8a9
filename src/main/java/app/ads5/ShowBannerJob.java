/*
 * Runs as a coroutine body that places a loaded ad into a container view. A refused placement is
 * reported to the AdController as -20012 with ERROR_AD_SHOW_CALL, the same code ShowAdJob2 uses.
 * invoke copies all five captured values through create into a new job and runs it; the body never
 * suspends, so it returns Unit directly.
 */
package app.ads5;

import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.view.ViewGroup;

import adview.NativeAdView2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowBannerJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AdAdapter adapter;
   public final FragmentActivity activity;
   public final ViewGroup container;
   public final NativeAdView2 listener;
   public final AdController config;

   public ShowBannerJob(AdAdapter adapter, FragmentActivity activity, ViewGroup container, NativeAdView2 listener, AdController config, Continuation completion) {
      super(2, completion);
      this.adapter = adapter;
      this.activity = activity;
      this.container = container;
      this.listener = listener;
      this.config = config;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      AdController config = this.config;
      FragmentActivity activity = this.activity;
      ViewGroup container = this.container;
      return (Continuation<Unit>) (Continuation) new ShowBannerJob(this.adapter, activity, container, this.listener, config, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShowBannerJob) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure($result);
      NativeAdView2 listener = this.listener;
      // showInContainer receives the NativeAdView2 as its second argument. Only a false return
      // reports an error; on true the job finishes without reporting anything.
      if (!this.adapter.showInContainer(this.container, listener)) {
         this.config.onShowError(-20012, "ERROR_AD_SHOW_CALL");
      }

      return Unit.INSTANCE;
   }
}
