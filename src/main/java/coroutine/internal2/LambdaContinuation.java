/*
 * Base for suspend lambdas that run as a ContinuationImpl and report their parameter count through
 * FunctionBase. The arity is fixed when the object is built.
 */
package coroutine.internal2;


import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaContinuation extends ContinuationImpl implements FunctionBase<Object> {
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
        // A null completion makes toString render the lambda's signature through Reflection.
        // Otherwise the continuation's own description is used.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
