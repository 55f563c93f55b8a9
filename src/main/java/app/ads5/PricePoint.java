/*
 * Immutable pairing of a price with an integer level.
 */
package app.ads5;

public final class PricePoint {
   public final double price;
   public final int level;

   public PricePoint(double price, int level) {
      super();
      this.price = price;
      this.level = level;
   }
}
