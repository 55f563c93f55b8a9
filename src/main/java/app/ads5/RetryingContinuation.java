/*
 * Continuation frame for the strategy loader's checkAndLoad suspend function. It stores the
 * resumed result and re-enters that function with itself.
 */
package app.ads5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class RetryingContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final StrategyLoader owner;

    public RetryingContinuation(StrategyLoader strategyLoader, Continuation s) {
        super(s);
        this.owner = strategyLoader;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        result = obj;
        // Setting the high bit marks the frame as resumed, so checkAndLoad continues from its
        // saved state instead of starting anew.
        label |= 0x80000000;
        return StrategyLoader.checkAndLoad(owner, this);
    }
}
