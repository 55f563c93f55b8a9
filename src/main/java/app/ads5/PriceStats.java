package app.ads5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bid prices sent with loads, per ad unit: those that filled (the ad loaded) and those that did
 * not. The lowest price that filled serves as the unit's floor for the next bid.
 */
public final class PriceStats {
    public static final HashMap<String, Stats> records = new HashMap<>();

    private PriceStats() {
    }

    /** A load at this price got no ad. */
    public static synchronized void recordPaid(double price, String adUnitId) {
        statsFor(adUnitId).unfilled.add(price);
    }

    /** A load at this price got an ad. */
    public static synchronized void recordShow(double price, String adUnitId) {
        statsFor(adUnitId).filled.add(price);
    }

    public static synchronized Stats getStats(String adUnitId) {
        return records.get(adUnitId);
    }

    /** Makes sure the unit has a record before its first load is priced. */
    public static synchronized Stats loadStats(String adUnitId) {
        return statsFor(adUnitId);
    }

    private static Stats statsFor(String adUnitId) {
        Stats stats = records.get(adUnitId);
        if (stats == null) {
            stats = new Stats();
            records.put(adUnitId, stats);
        }
        return stats;
    }

    public static final class Stats {
        public final List<Double> filled = new ArrayList<>();
        public final List<Double> unfilled = new ArrayList<>();

        /** The lowest price that filled, or null when none has. */
        public synchronized Double findFloorPrice() {
            Double floor = null;
            for (Double price : filled) {
                if (floor == null || price < floor) {
                    floor = price;
                }
            }
            return floor;
        }
    }
}
