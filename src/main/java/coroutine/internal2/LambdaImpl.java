/*
 * Base for suspend lambdas with restricted suspension. The parent constructor accepts only an
 * empty coroutine context, and the fixed arity is exposed through FunctionBase.
 */
package coroutine.internal2;


import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends RestrictedSuspendContinuation implements FunctionBase<Object> {
    public final int arity;

    public LambdaImpl(int arity, Continuation<Object> completion) {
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
        // With no completion, the lambda's signature is rendered. Otherwise the continuation's
        // description is used.
        if (getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
