/*
 * Pairs each element with its position: every iterator() call asks the factory for a fresh
 * iterator and wraps it, so each pass numbers from 0.
 */
package collections;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexedIterable<T> implements Iterable<IndexedValue<? extends T>>, KMappedMarker {

    @NotNull
    public final Function0<Iterator<T>> iteratorFactory;

    public IndexedIterable(@NotNull final Function0<? extends Iterator<? extends T>> iteratorFactory) {
        this.iteratorFactory = (Function0) iteratorFactory;
    }


    @Override
    @NotNull
    public final Iterator<IndexedValue<? extends T>> iterator() {
        return new IndexingIterator<>(this.iteratorFactory.invoke());
    }
}
