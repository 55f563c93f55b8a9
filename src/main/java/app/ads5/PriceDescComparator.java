package app.ads5;

import java.util.Comparator;



// orders prices from highest to lowest
public final class PriceDescComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // The arguments are swapped to reverse the order. Both must be Doubles, or the cast throws
      // ClassCastException.
      return Double.compare((Double) second, (Double) first);
   }
}
