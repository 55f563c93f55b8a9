/*
 * Presents an array as a read-only Collection: reads go straight to the array, every mutator
 * throws UnsupportedOperationException, and toArray may hand back the array itself when reuseArray
 * allows.
 */
package collections;

import kotlin.collections.ArraysKt;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyArrayCollection<T> implements Collection<T>, KMappedMarker {

    /**
     * When true, toArray() may return the backing array instead of a copy.
     */
    public final boolean reuseArray;

    @NotNull
    public final T[] array;

    public ReadOnlyArrayCollection(@NotNull final T[] array, final boolean reuseArray) {
        this.array = array;
        this.reuseArray = reuseArray;
    }


    @Override
    public final boolean add(T element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public final boolean addAll(@NotNull Collection<? extends T> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public final boolean contains(Object element) {
        // Matches by equals, and a null element can be found.
        return ArraysKt.contains(this.array, element);
    }


    @Override
    public final boolean containsAll(@NotNull Collection<? extends Object> collection) {
        final Iterable iterable = (Iterable) collection;
        boolean b = true;
        // An empty argument returns true; otherwise the loop stops at the first element the array
        // lacks.
        if (!((Collection) iterable).isEmpty()) {
            for (final Object next : iterable) {
                if (!ArraysKt.contains(this.array, next)) {
                    b = false;
                    break;
                }
            }
        }
        return b;
    }


    @Override
    public final boolean isEmpty() {
        // Emptiness and size both come straight from the array length.
        return this.array.length == 0;
    }


    @NotNull
    @Override
    public final Iterator<T> iterator() {
        return ArrayIteratorKt.iterator(this.array);
    }


    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public final boolean removeAll(@NotNull Collection<? extends Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public final boolean retainAll(@NotNull Collection<? extends Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public final int size() {
        return array.length;
    }


    @Override
    public final <T> T[] toArray(@NotNull T[] target) {
        // Delegates to Kotlin's CollectionToArray helper, which fills or replaces target.
        return (T[]) CollectionToArray.toArray(this, target);
    }


    @Override
    @NotNull
    public final Object[] toArray() {
        final Object[] array = this.array;
        // The backing array is returned only if reuseArray is set and its runtime class is exactly
        // Object[]; writes to that result then change this collection. A String[] is copied even
        // with reuseArray set, so callers always get an Object[].
        if (this.reuseArray) if (array.getClass().equals((Class) Object[].class)) return array;
        return Arrays.copyOf(array, array.length, Object[].class);
    }
}
