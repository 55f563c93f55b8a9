/*
 * Runs as a coroutine body that reports a failed request to the load listener held in the
 * adapter's state. invoke builds a fresh copy through create from the captured adapter, ad,
 * priority and id, then runs it. The body never suspends, so the call returns Unit directly.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import model.AdLoadResult;
import admodel.AdReportData;
import app.ads.AdLoadListenerDelegate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportFailureJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ReadyFlagHolder adapter;
   public final AdUnit ad;
   public final int priority;
   public final String adId;

   public ReportFailureJob(ReadyFlagHolder adapter, AdUnit ad, int priority, String adId, Continuation completion) {
      super(2, completion);
      this.adapter = adapter;
      this.ad = ad;
      this.priority = priority;
      this.adId = adId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // create copies every captured value into the new instance, so each run starts from the
      // launch-time arguments with fresh coroutine state.
      int priority = this.priority;
      String adId = this.adId;
      return (Continuation<Unit>) (Continuation) new ReportFailureJob(this.adapter, this.ad, priority, adId, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ReportFailureJob) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure($result);
      // The listener is read when the job runs, and nothing is reported when it is null; otherwise
      // it receives OM_FAILED through onRequestComplete.
      AdLoadListenerDelegate listener = this.adapter.state.listener;
      if (listener != null) {
         AdLoadResult status = AdLoadResult.OM_FAILED;
         AdReportData reportData = this.ad.reportData;
         listener.onRequestComplete(status);
      }

      return Unit.INSTANCE;
   }
}
