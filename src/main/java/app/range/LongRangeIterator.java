/*
 * A long iterator with a fixed start of 1 that stops on reaching end exactly, using hasNext as the
 * done flag after the last element.
 */
package app.range;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

// Walks from 1 to last inclusive, moving by step each time.
public final class LongRangeIterator extends LongIterator {
    public final long end;
    public boolean hasNext;
    public final long step;
    public long next;

    public LongRangeIterator(long last, long step) {
        this.step = step;
        this.end = last;
        boolean hasElements = false;
        // A range is empty when step points away from last: last 0 with step 1 is empty, while
        // last 0 with step -1 gives 1, 0.
        if (step > 0 ? 1L <= last : 1L >= last) {
            hasElements = true;
        }
        this.hasNext = hasElements;
        // An empty iterator starts at end, so a first nextLong takes the end branch and throws
        // NoSuchElementException.
        this.next = !hasElements ? last : 1L;
    }

    @Override
    public final long nextLong() {
        long value = this.next;
        // Stopping relies on hitting end exactly, so last must be reached from 1 in whole nonzero
        // steps: last 7 with step 3 gives 1, 4, 7.
        if (value == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNext;
    }
}
