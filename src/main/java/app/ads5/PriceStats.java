package app.ads5;

import java.util.HashMap;

/**
 * Bid prices sent with loads, per ad unit, in a BidPriceTable: a load that filled counts as a win
 * at its price, one that got no ad as a loss. The table gives the unit's floor for the next bid.
 */
public final class PriceStats {
    public static final HashMap<String, BidPriceTable> records = new HashMap<>();

    private PriceStats() {
    }

    /** A load at this price got no ad. */
    public static synchronized void recordPaid(double price, String adUnitId) {
        statsFor(adUnitId).recordLoss(price);
    }

    /** A load at this price got an ad. */
    public static synchronized void recordShow(double price, String adUnitId) {
        statsFor(adUnitId).recordWin(price);
    }

    public static synchronized BidPriceTable getStats(String adUnitId) {
        return records.get(adUnitId);
    }

    /** Makes sure the unit has a table before its first load is priced. */
    public static synchronized BidPriceTable loadStats(String adUnitId) {
        return statsFor(adUnitId);
    }

    private static BidPriceTable statsFor(String adUnitId) {
        BidPriceTable table = records.get(adUnitId);
        if (table == null) {
            table = new BidPriceTable(adUnitId);
            records.put(adUnitId, table);
        }
        return table;
    }
}
