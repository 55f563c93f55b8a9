/*
 * Saved state for a suspending load in LoadOwner: the fields hold its locals and step across
 * suspension. invokeSuspend records the result, sets the sign bit of state to mark the call as a
 * resumption, and re-enters resumeLoad with itself.
 */
package app.ads5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

import admodel.AdConfig;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class LoadContinuation4 extends ContinuationImpl {
   public LoadOwner loader;
   public ArrayList results;
   public LoadOwner fallbackOwner;
   public AdConfig config;
   public ArrayList pendingAds;
   public Object result;
   public int state;
   public final LoadOwner owner;

   public LoadContinuation4(LoadOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.resumeLoad(this);
   }
}
