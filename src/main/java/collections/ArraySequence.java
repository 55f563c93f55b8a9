/*
 * Exposes an object array as a lazy Kotlin Sequence; each iterator() call walks the held array
 * anew.
 */
package collections;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.sequences.Sequence;

public final class ArraySequence implements Sequence<Object> {

    public final Object[] array;

    public ArraySequence(final Object[] array) {
        this.array = array;
    }


    @Override
    public final Iterator<Object> iterator() {
        return ArrayIteratorKt.iterator(this.array);
    }
}
