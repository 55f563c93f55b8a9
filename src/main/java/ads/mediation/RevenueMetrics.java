/*
 * Holds one mutable revenue amount; a non-null instance marks an AdController as loaded.
 */
package ads.mediation;

public final class RevenueMetrics {

    public double amount;
}
