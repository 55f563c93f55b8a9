/*
 * Callback that ignores its cause, value and context, uses the static updater d_2.A to set a field
 * of n to null and only then calls n.d(null). The casts still run, so arguments of another type
 * throw ClassCastException, and u.getClass() throws if u is null.
 */
package el;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import jk.n_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class b_2 implements n_2 {
    public final d_2 n;
    public final d_2.a_2 u;

    public b_2(d_2 n, d_2.a_2 u) {
        this.n = n;
        this.u = u;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        Throwable cause = (Throwable) obj;
        Unit unused = (Unit) obj2;
        CoroutineContext context = (CoroutineContext) obj3;
        AtomicReferenceFieldUpdater updater = d_2.A;
        this.u.getClass();
        // Clears the stored owner, then releases.
        updater.set(this.n, null);
        this.n.d(null);
        return Unit.INSTANCE;
    }
}
