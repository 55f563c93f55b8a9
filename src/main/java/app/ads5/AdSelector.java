/*
 * Abstract AdTracker base whose constructors and two hooks do nothing, so subclasses override only
 * what they need. Its working part is a static helper that compares up to three static ad sources
 * by their revenue amount and returns the top one paired with its score.
 */
package app.ads5;

import android.graphics.Typeface;

import java.util.ArrayList;

import ads2.BaseAd;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import ads.delegate.AdTracker;
import ads.delegate.DescendingPairComparator;
import ads.mediation.RevenueMetrics;
import sources.FallbackSource;
import sources.PrimarySource;
import sources.SecondarySource;

public abstract class AdSelector implements AdTracker {
    public static volatile Object sharedState;

    public AdSelector() {
    }

    public AdSelector(int i) {
    }

    public void applyTypeface(Typeface create, boolean z) {}

    public void onStatusChanged(int i) {}

    /**
     * Each flag opts one source in: z for PrimarySource, z2 for SecondarySource and z3 for
     * FallbackSource. Every opted-in source must hold a non-null ad, because getConfig is called
     * on it with no null check.
     */
    public static Pair<Double, BaseAd> selectBestPair(boolean z, boolean z2, boolean z3) {
        BaseAd baseAd;
        double d;
        BaseAd baseAd2;
        double d2;
        BaseAd baseAd3;
        double d3;
        ArrayList arrayList = new ArrayList(3);
        if (z) {
            baseAd3 = PrimarySource.ad;
            RevenueMetrics config = baseAd3.getConfig();
            if (config != null) {
                d3 = config.amount;
            } else {
                // An ad without revenue metrics scores -1.0, so it sorts below any amount above
                // -1.0 and is still returned when it is the only candidate.
                d3 = -1.0d;
            }
            arrayList.add(new Pair(Double.valueOf(d3), baseAd3));
        }
        if (z2) {
            baseAd2 = SecondarySource.ad;
            RevenueMetrics config2 = baseAd2.getConfig();
            if (config2 != null) {
                d2 = config2.amount;
            } else {
                d2 = -1.0d;
            }
            arrayList.add(new Pair(Double.valueOf(d2), baseAd2));
        }
        if (z3) {
            baseAd = FallbackSource.ad;
            RevenueMetrics config3 = baseAd.getConfig();
            if (config3 != null) {
                d = config3.amount;
            } else {
                d = -1.0d;
            }
            arrayList.add(new Pair(Double.valueOf(d), baseAd));
        }
        // candidates are ordered by their price; the first one wins
        if (arrayList.size() > 1) {
            // Sorting is skipped for zero or one candidate, because a single entry is already the
            // pick.
            CollectionsKt.sortWith(arrayList, new DescendingPairComparator());
        }
        // With all three flags false the list is empty and the method returns null, so callers
        // must handle a missing pick.
        if (arrayList.size() > 0) {
            return (Pair) arrayList.get(0);
        }
        return null;
    }
}
