/*
 * Mutable list base that fixes remove(int) to call removeAt and size() to call computeSize, so
 * subclasses implement those two instead.
 */
package collections;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class AbstractListView<E> extends AbstractList<E> implements List<E>, KMutableList {

    public abstract E removeAt(final int n);


    @Override
    public final E remove(final int n) {
        return removeAt(n);
    }


    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();
}
