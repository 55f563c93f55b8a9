/*
 * Sorts kotlin Pairs by their Double first value, largest first, by comparing the second argument
 * against the first; pairs with a null first value sort last.
 */
package ads.delegate;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

import kotlin.Pair;

public final class DescendingPairComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Double) ((Pair) t2).getFirst(), (Double) ((Pair) t).getFirst());
    }
}
