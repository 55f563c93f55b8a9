/*
 * An int iterator that stops on reaching end exactly, using hasNext as the done flag after the
 * last element is returned.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

// Walks from first to last inclusive, moving by step each time.
public final class IntRangeIterator extends IntIterator {
    public final int end;
    public boolean hasNext;
    public final int step;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = false;
        // A range is empty when step points away from last: (5, 1, 1) has no elements, while (5,
        // 1, -1) gives 5, 4, 3, 2, 1.
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.hasNext = hasElements;
        // An empty iterator starts at end, so a first nextInt takes the end branch and throws
        // NoSuchElementException.
        this.next = !hasElements ? last : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Stopping relies on hitting end exactly, so callers must pass a nonzero step and a last
        // that first reaches in whole steps; (1, 5, 2) gives 1, 3, 5.
        if (value == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            // The last value is still returned while hasNext turns false; next stays at end, so a
            // further call throws.
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
