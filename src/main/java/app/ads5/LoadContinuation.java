/*
 * Continuation used by StrategyLoader.parseResponse. On resume it stores the result, sets the sign
 * bit of label and calls parseResponse again with itself, so the suspended call continues from its
 * saved state.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public StrategyLoader stateLoader;

    public final StrategyLoader loader;

    public LoadContinuation(StrategyLoader strategyLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = strategyLoader;
    }

    @Override 
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return loader.parseResponse(this);
    }

}
