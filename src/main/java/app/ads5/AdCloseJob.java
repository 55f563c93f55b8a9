package app.ads5;

import app.adevents.AdEventListener;
import coroutine.api.Completion;
import coroutine.internal2.LambdaContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a close event to the unit's ad listener, read when the job runs rather than when it is
 * created. Does nothing if the listener is null.
 */
public final class AdCloseJob extends LambdaContinuation implements Function2 {
   public final AdUnit adapter;

   public AdCloseJob(AdUnit adapter, Completion completion) {
      super(2, completion);
      this.adapter = adapter;
   }

   @Override
   public final Completion<Unit> create(Object value, Completion<?> completion) {
      return (Completion<Unit>) (Completion) new AdCloseJob(this.adapter, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Completion completion = (Completion) p2;
      // Builds the new instance directly, with the same result as going through create.
      return new AdCloseJob(this.adapter, completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ak.a_2 suspended = ak.a_2.COROUTINE_SUSPENDED;
      uj.p_2.a($result);
      AdEventListener listener = this.adapter.adListener;
      if (listener != null) {
         listener.onAdClose();
      }

      return Unit.INSTANCE;
   }
}
