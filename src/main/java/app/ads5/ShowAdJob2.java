/*
 * Runs as a coroutine body that shows an interstitial from an AdLoaderAdapter under a display
 * timeout. It replaces the unit's display timer with a new one that runs AdShowTimeoutTask after
 * retryInterval milliseconds, then asks the ad to show in the activity. A refused show is reported
 * as error -20012.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.app.Activity;

import java.util.Timer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowAdJob2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AdLoaderAdapter adapter;
   public final AdAdapter ad;
   public final Activity activity;

   public ShowAdJob2(AdLoaderAdapter adapter, AdAdapter ad, Activity activity, Continuation completion) {
      super(2, completion);
      this.adapter = adapter;
      this.ad = ad;
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      AdAdapter ad = this.ad;
      Activity activity = this.activity;
      return (Continuation<Unit>) (Continuation) new ShowAdJob2(this.adapter, ad, activity, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShowAdJob2) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure($result);
      AdUnit unit = this.adapter;
      // The old timer is cancelled first so that a timeout left from an earlier show cannot fire
      // against this one. The new timer starts before the show call, so a show that never reports
      // back still times out.
      unit.cancelDisplayTimer();
      unit.displayTimer = new Timer();
      Timer timer = unit.displayTimer;
      timer.schedule(new AdShowTimeoutTask(unit), unit.retryInterval);
      if (!this.ad.showInterstitial(this.activity)) {
         unit.onShowError(-20012, "ERROR_AD_SHOW_CALL");
      }

      return Unit.INSTANCE;
   }
}
