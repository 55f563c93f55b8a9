package app.ads5;

/**
 * Hits and misses of the loads bid at one price point of a BidPriceTable. A point is judged once
 * it has MIN_TRIES loads: a judged point that wins often enough lets the table probe the next
 * price step up, and a step that is still unjudged may be probed.
 */
public final class ImpressionRateTracker {
    /** Loads a price point needs before its success rate is trusted. */
    public static final int MIN_TRIES = 3;

    public final double price;
    public int hits;
    public int misses;

    public ImpressionRateTracker(double price) {
        this.price = price;
    }

    /** A load at this price filled. */
    public synchronized void recordHit() {
        hits++;
    }

    /** A load at this price got no ad. */
    public synchronized void recordMiss() {
        misses++;
    }

    /** Share of the loads at this price that filled; 0 before any load. */
    public synchronized double successRate() {
        int tries = hits + misses;
        return tries == 0 ? 0.0d : (double) hits / tries;
    }

    /** The point has enough loads for its rate to count, so the next step up may be tried. */
    public synchronized boolean isEligible() {
        return hits + misses >= MIN_TRIES;
    }

    /** The point (a step up from a winning price) is not yet judged, so a bid may still try it. */
    public synchronized boolean isUsable() {
        return hits + misses < MIN_TRIES;
    }
}
