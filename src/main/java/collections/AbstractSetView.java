/*
 * Mutable set base whose final size() returns whatever the subclass's computeSize reports.
 */
package collections;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableCollection;

public abstract class AbstractSetView<E> extends AbstractSet<E> implements Set<E>, KMutableCollection {

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
