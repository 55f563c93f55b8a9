package json;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch builds: an element whose
 * descriptor is made on first use by its supplier.
 */
public final class DeferredEntry {
    private final Function0<?> supplier;
    private Object value;
    private boolean made;

    public DeferredEntry(Function0<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (!made) {
            value = supplier.invoke();
            made = true;
        }
        return value;
    }
}
