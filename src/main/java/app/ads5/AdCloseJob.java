/*
 * Runs as a coroutine body that tells an ad unit's listener the ad was closed. invoke builds a
 * fresh copy bound to the same AdUnit and runs invokeSuspend on it at once. The body never
 * suspends, so the call returns Unit rather than the suspension marker.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import listener.AdEventListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdCloseJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AdUnit adapter;

   public AdCloseJob(AdUnit adapter, Continuation completion) {
      super(2, completion);
      this.adapter = adapter;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new AdCloseJob(this.adapter, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Continuation completion = (Continuation) p2;
      return new AdCloseJob(this.adapter, completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure($result);
      // The listener is read when the job runs, not when it is built, so a listener attached or
      // cleared after launch is the one that counts; a null listener makes the job do nothing.
      AdEventListener listener = this.adapter.adListener;
      if (listener != null) {
         listener.onAdClose();
      }

      return Unit.INSTANCE;
   }
}
