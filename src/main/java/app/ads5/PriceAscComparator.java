package app.ads5;

import java.util.Comparator;



// orders prices from highest to lowest
public final class PriceAscComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // Both arguments must be Doubles, or the cast throws.
      return Double.compare((Double) second, (Double) first);
   }
}
