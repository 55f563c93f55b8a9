package app.collect;

import java.util.AbstractList;

/**
 * Stand-in for an internal of media3 (its shaded immutable list) that a copied branch calls:
 * an empty, unmodifiable list.
 */
public final class FrozenList extends AbstractList<Object> {
    public static final FrozenList EMPTY = new FrozenList();

    private FrozenList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
