/*
 * Random-access window onto another list: element n reads list[offset + n]. offset and size start
 * at 0 until set, so a new SubList is empty.
 */
package collections;

import java.util.List;
import java.util.RandomAccess;

import org.jetbrains.annotations.NotNull;

public final class SubList<E> extends kotlin.collections.AbstractList<E> implements RandomAccess {

    public int offset;

    public int size;

    @NotNull
    public final List<E> list;

    public SubList(@NotNull final List<? extends E> list) {
        this.list = (List) list;
    }


    @Override
    public final int getSize() {
        return this.size;
    }


    @Override
    public final E get(final int n) {
        kotlin.collections.AbstractList.Companion.getClass();
        // n must lie in [0, size), else IndexOutOfBoundsException is thrown.
        kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(n, this.size);
        return this.list.get(this.offset + n);
    }
}
