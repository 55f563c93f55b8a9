/*
 * Exposes an object array as a Kotlin-compatible Iterable; each iterator() call walks the held
 * array from the start.
 */
package collections;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterable implements Iterable<Object>, KMappedMarker {

    public final Object[] array;


    public ArrayIterable(final Object[] array) {
        this.array = array;
    }


    @Override
    public final Iterator<Object> iterator() {
        return ArrayIteratorKt.iterator(this.array);
    }
}
