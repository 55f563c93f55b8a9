package coroutine.internal2;


import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

import runtime.Lambda;
import runtime.Renderer;

/**
 * Suspend lambda on an ordinary continuation. The arity is the parameter count reported through
 * the Lambda interface.
 */
public abstract class LambdaContinuation extends ContinuationImpl implements Lambda<Object> {
    public final int arity;

    public LambdaContinuation(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public final String toString() {
        // An unbound lambda renders as a lambda. A bound one falls back to the continuation's
        // text.
        if (this.completion == null) {
            return Renderer.renderLambda(this);
        }
        return super.toString();
    }
}
