package collections;

import java.util.Iterator;

import jvminternal.ObjectArrayIterator;
import markers.MappedMarker;

/**
 * Iterates the array as given. Later writes to it show up in new iterations.
 */
public final class ArrayIterable implements Iterable<Object>, MappedMarker {

    public final Object[] array;


    public ArrayIterable(final Object[] array) {
        this.array = array;
    }


    @Override
    public final Iterator<Object> iterator() {
        return new ObjectArrayIterator<>(this.array);
    }
}
