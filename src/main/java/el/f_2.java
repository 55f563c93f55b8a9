package el;

import jk.n_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Ignores the cause, value and context, and only calls c() on n.
 */
public final class f_2 implements n_2 {
    public final g_2 n;

    public f_2(g_2 n) {
        this.n = n;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        Throwable cause = (Throwable) obj;
        Unit unused = (Unit) obj2;
        CoroutineContext context = (CoroutineContext) obj3;
        this.n.c();
        return Unit.INSTANCE;
    }
}
