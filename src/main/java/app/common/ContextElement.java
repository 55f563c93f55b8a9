/*
 * Coroutine context element with no data of its own, identified by one shared static key. Each
 * override hands off to the standard Kotlin default implementations, or applies the operation to
 * this element alone.
 */
package app.common;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ContextElement implements CoroutineContext.Element {
    /**
     * One key instance serves every ContextElement, so a context holds at most one of them and
     * lookups by KEY find it.
     */
    @NotNull
    public static final Key KEY;

    @Override  // kotlin.coroutines.CoroutineContext$Element
    @NotNull
    public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override  // kotlin.coroutines.CoroutineContext$Element
    @NotNull
    public final CoroutineContext.Key<ContextElement> getKey() {
        return ContextElement.KEY;
    }

    @Override  // kotlin.coroutines.CoroutineContext$Element
    public final <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // A single element folds as a one-item context: the operation runs once, on initial and
        // this.
        return operation.invoke(initial, this);
    }

    @Override  // kotlin.coroutines.CoroutineContext$Element
    public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override  // kotlin.coroutines.CoroutineContext
    @NotNull
    public final CoroutineContext plus(@NotNull CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    static {
        KEY = new Key();
    }

    public static final class Key implements CoroutineContext.Key<ContextElement> {
    }
}
