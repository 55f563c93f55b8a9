package app.ads5;

import org.jetbrains.annotations.NotNull;

import app.concurrent.TokenHolder;
import coroutine.internal2.Continuation2;

/**
 * Saved state for a suspended refresh in ReadyFlagHolder. The fields carry locals between
 * resumptions.
 */
public final class RefreshContinuation extends Continuation2 {
   public ReadyFlagHolder manager;
   public TokenHolder token;
   public String adId;
   public int state;
   public Object result;
   public final ReadyFlagHolder owner;

   public RefreshContinuation(ReadyFlagHolder owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      // The sign bit marks the frame as resumed, so resume continues from state instead of
      // restarting.
      this.state |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
