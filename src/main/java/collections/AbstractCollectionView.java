/*
 * Mutable collection base whose final size() always defers to computeSize, which subclasses
 * implement.
 */
package collections;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMutableCollection;

public abstract class AbstractCollectionView<E> extends AbstractCollection<E> implements Collection<E>, KMutableCollection {

    public AbstractCollectionView() {}

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    /**
     * The int argument is ignored; both constructors do nothing.
     */
    public AbstractCollectionView(int i) {}
}
