package app.ads5;

import java.util.Comparator;

import admodel.AdConfig;
import ordering.Comparisons;

public final class DescendingScoreComparator<T> implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        // The arguments are swapped so that higher scores sort first.
        return Comparisons.compareValues(((AdConfig) obj2).score, ((AdConfig) obj).score);
    }
}
