package uj;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for an obfuscated copy of kotlin's synchronized lazy value that a copied branch names
 * (app.ads5.AdReportJob): the initializer runs once, on first getValue, under a lock.
 */
public class j_2<T> implements Lazy<T> {
    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;
    private static final Object UNSET = new Object();

    public j_2(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
