/*
 * Makes a consent bit source usable in for-each loops by wrapping a new ConsentBitIterator on each
 * iterator() call.
 */
package consent.vendor;

import java.util.Iterator;

public abstract class ConsentBitIterable implements Iterable<Integer> {
  @Override
  public final Iterator<Integer> iterator() {
    return new Iterator<Integer>() {
      private final ConsentBitIterator delegate;

      {
        // Subclasses must also implement ConsentBitSource; otherwise this cast throws
        // ClassCastException when iterator() is called.
        ConsentBitSource input = (ConsentBitSource) ConsentBitIterable.this;
        this.delegate = new ConsentBitIterator(input);
      }

      @Override
      public boolean hasNext() {
        return delegate.hasNext();
      }

      @Override
      public Integer next() {
        return delegate.next();
      }
    };
  }
}
