/*
 * Pulls values on demand: hasNext and next call computeNext, then read state 1 as a value waiting
 * in nextValue and state 2 as finished; removal is refused.
 */
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SequenceIterator<T> implements Iterator<T>, KMappedMarker {

    /**
     * 0 means nothing fetched, 1 ready, 2 done, 3 fetching; a computeNext that throws leaves 3,
     * which hasNext then reports as failed.
     */
    public int state;

    public T nextValue;

    public SequenceIterator() {}


    @Override
    public final boolean hasNext() {
        boolean w = false;
        int state = this.state;
        if (state != 0) switch (state) {
            case 1:
                return true;
            case 2:
                return false;
            default:
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
        this.state = 3;
        computeNext();
        if (this.state == 1) w = true;
        return w;
    }


    @Override
    public final T next() {
        int state = this.state;
        if (state == 1) {
            // Resets to 0 so that the next call fetches again; nextValue keeps the old value until
            // it is overwritten.
            this.state = 0;
            return this.nextValue;
        }
        boolean z = true;
        if (state == 2) z = false;
        if (z) {
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                this.state = 0;
                return this.nextValue;
            }
        }
        throw new NoSuchElementException();
    }


    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public abstract void computeNext();

    public SequenceIterator(int i) {}
}
