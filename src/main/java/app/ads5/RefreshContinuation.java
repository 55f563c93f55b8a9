/*
 * Saved state for a suspending refresh in ReadyFlagHolder, whose manager, token and ad id fields
 * outlive a suspension. invokeSuspend stores the result, sets the sign bit of state to mark a
 * resumption, and calls resume again with a null first argument and itself.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

import app.concurrent.TokenHolder;
import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
   public ReadyFlagHolder manager;
   public TokenHolder token;
   public String adId;
   public int state;
   public Object result;
   public final ReadyFlagHolder owner;

   public RefreshContinuation(ReadyFlagHolder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
