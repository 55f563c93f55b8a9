/*
 * Wraps an iterator so that each element comes back as an IndexedValue carrying its zero-based
 * position; removal is refused.
 */
package collections;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexingIterator<T> implements Iterator<IndexedValue<? extends T>>, KMappedMarker {

    public int index;

    @NotNull
    public final Iterator<T> iterator;


    public IndexingIterator(@NotNull final Iterator<? extends T> iterator) {
        this.iterator = (Iterator) iterator;
    }


    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }


    @Override
    public final IndexedValue<T> next() {
        // The index advances before the element is fetched, so it has moved even when the wrapped
        // next throws. Past Integer.MAX_VALUE it wraps negative, and throwIndexOverflow throws
        // instead.
        final int index = this.index;
        this.index = index + 1;
        if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
        }
        return new IndexedValue<>(index, this.iterator.next());
    }


    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
