/*
 * Keeps a named table of price points, each tracked by an ImpressionRateTracker, and uses it to
 * pick a bid price and a floor price. The record methods round a price with roundPrice and count a
 * hit or a miss on that point, creating the point on first use. findBestPrice and findFloorPrice
 * then read the success rates back. The map field can be null, so each find and record method
 * recreates it first.
 */
package app.ads5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;
import app.pricing.EditTextShapeDefaults;
import org.jetbrains.annotations.NotNull;

public final class BidPriceTable {
   @SerializedName("fraWhKvw")
   private Map<Double, ImpressionRateTracker> pricePoints;
   @NotNull
   @SerializedName("SH6eAbzc")
   private String name;

   /**
    * Keys match by exact Double value, so 1.0 and 1.0000001 are separate points; the record
    * methods round first so that nearby prices share one point. Returns null only when the map
    * itself is null.
    */
   public final ImpressionRateTracker getOrCreateEntry(double price) {
      Map<Double, ImpressionRateTracker> points = this.pricePoints;
      if (points != null) {
         ImpressionRateTracker entry;
         if (points.containsKey(price)) {
            entry = points.get(price);
         } else {
            entry = new ImpressionRateTracker(price);
            points.put(price, entry);
         }

         return entry;
      }

      return null;
   }

   /**
    * Walks prices highest first and stops at the first point whose success rate is at least 0.35;
    * lower prices are never examined. That price is returned as is unless the point is eligible,
    * in which case the next step above it is tried. With no qualifying point, or an empty table,
    * the result is 0.01.
    */
   public final double findBestPrice() {
      if (this.pricePoints == null) {
         this.pricePoints = new HashMap<>();
      }

      Map<Double, ImpressionRateTracker> points = this.pricePoints;
      double target = 0.01D;
      if (points != null) {
         ArrayList list = new ArrayList<>(points.keySet());
         for (Number number : (List<Number>) CollectionsKt.sortedWith(list, new PriceDescComparator<>())) {
            double price = number.doubleValue();
            if (points.containsKey(price)) {
               ImpressionRateTracker entry = points.get(price);
               if (entry != null && entry.successRate() >= 0.35D) {
                  if (entry.isEligible()) {
                     // round up to the next price step; the step grows with the price
                     int step;
                     double stepSize;
                     double stepped;
                     // Each branch lands strictly above the price. With step 3, 12 gives
                     // (int)(15/3)*3 = 15; with step 4, 24 gives (int)(28/4)*4 = 28; 6.2 gives
                     // (int)7.2 = 7; and 2.3 gives 0.5*(int)(2.8/0.5) = 2.5. Only the 80 test uses
                     // the rounded price; the lower tiers compare the raw one.
                     if (EditTextShapeDefaults.roundPrice(price) >= 80.0D) {
                        step = 10;
                        stepSize = step;
                        stepped = (int) ((price + stepSize) / stepSize) * step;
                     } else if (price >= 40.0D) {
                        step = 5;
                        stepSize = step;
                        stepped = (int) ((price + stepSize) / stepSize) * step;
                     } else if (price >= 24.0D) {
                        step = 4;
                        stepSize = step;
                        stepped = (int) ((price + stepSize) / stepSize) * step;
                     } else if (!(price >= 9.0D)) {
                        if (price >= 5.0D) {
                           stepped = (int) (1 + price);
                        } else {
                           stepped = 0.5D * (int) ((price + 0.5D) / 0.5D);
                        }
                     } else {
                        step = 3;
                        stepSize = step;
                        stepped = (int) ((price + stepSize) / stepSize) * step;
                     }

                     if (!(stepped < 0.01D)) {
                        target = stepped;
                     }

                     // The current price is kept only when the target already has a point that is
                     // null or not usable; a target with no point yet is accepted.
                     if (points.containsKey(target)) {
                        ImpressionRateTracker next = points.get(target);
                        if (next == null || !next.isUsable()) {
                           return price;
                        }
                     }

                     price = target;
                  }

                  return price;
               }
            }
         }
      }

      return 0.01D;
   }

   /**
    * PriceAscComparator's compare puts the higher price first, so this returns the highest price
    * whose success rate is at least 0.7, or 0.01 when none qualifies.
    */
   public final double findFloorPrice() {
      if (this.pricePoints == null) {
         this.pricePoints = new HashMap<>();
      }

      Map<Double, ImpressionRateTracker> points = this.pricePoints;
      if (points != null) {
         ArrayList list = new ArrayList<>(points.keySet());
         for (Number number : (List<Number>) CollectionsKt.sortedWith(list, new PriceAscComparator<>())) {
            double price = number.doubleValue();
            if (points.containsKey(price)) {
               ImpressionRateTracker entry = points.get(price);
               if (entry != null && entry.successRate() >= 0.7D) {
                  return price;
               }
            }
         }
      }

      return 0.01D;
   }

   public final void recordWin(double price) {
      Map<Double, ImpressionRateTracker> points = this.pricePoints;
      if (points == null) {
         points = new HashMap<>();
         this.pricePoints = points;
      }

      if (this.pricePoints != null) {
         ImpressionRateTracker entry = this.getOrCreateEntry(EditTextShapeDefaults.roundPrice(price));
         if (entry != null) {
            entry.recordHit();
         }
      }

   }

   public final void recordLoss(double price) {
      Map<Double, ImpressionRateTracker> points = this.pricePoints;
      if (points == null) {
         points = new HashMap<>();
         this.pricePoints = points;
      }

      if (this.pricePoints != null) {
         ImpressionRateTracker entry = this.getOrCreateEntry(EditTextShapeDefaults.roundPrice(price));
         if (entry != null) {
            entry.recordMiss();
         }
      }

   }

   /**
    * Records a hit on the rounded price by the same steps as recordWin.
    */
   public final void recordWinAgain(double price) {
      Map<Double, ImpressionRateTracker> points = this.pricePoints;
      if (points == null) {
         points = new HashMap<>();
         this.pricePoints = points;
      }

      if (this.pricePoints != null) {
         ImpressionRateTracker entry = this.getOrCreateEntry(EditTextShapeDefaults.roundPrice(price));
         if (entry != null) {
            entry.recordHit();
         }
      }

   }

   public BidPriceTable(@NotNull String name) {
      super();
      this.name = name;
      this.pricePoints = new HashMap<>();
   }
}
