/*
 * Orders AdConfig objects by price from highest to lowest, because it compares the second argument
 * against the first.
 */
package app.ads5;

import java.util.Comparator;

import admodel.AdConfig;


public final class DescendingScoreComparator<T> implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdConfig) obj2).price, ((AdConfig) obj).price);
    }
}
