/*
 * Keeps a list of BidOffer entries, with methods that synchronize on this object. addOrUpdate
 * stores one entry per distinct offer, maxPrice reads the best price, and toString renders the
 * list.
 */
package app.ads5;

import app.callbacks2.WidgetQueryFunction;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public abstract class BidRecords {

    public final ArrayList<BidOffer> entries = new ArrayList<>();

    /** Highest price among the entries, limited to the given priority when it is non-null. */
    public final synchronized double maxPrice(Integer priority) {
        ArrayList matching = new ArrayList();
        for (Object entry : this.entries) {
            BidOffer offer = (BidOffer) entry;
            if (priority != null && offer.getPriority() != priority.intValue()) {
                continue;
            }
            matching.add(entry);
        }

        // A linear scan keeps the first of equal prices, and with no match the result is 0.0.
        // Example: prices 1.5 and 2.0 at priority 1 and 3.0 at priority 2 give 2.0 for 1, 3.0 for
        // null and 0.0 for 5.
        Iterator iterator = matching.iterator();
        Object best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            if (iterator.hasNext()) {
                double bestPrice = ((BidOffer) best).getPrice();

                do {
                    Object candidate = iterator.next();
                    double candidatePrice = ((BidOffer) candidate).getPrice();
                    if (Double.compare(bestPrice, candidatePrice) < 0) {
                        best = candidate;
                        bestPrice = candidatePrice;
                    }
                } while (iterator.hasNext());
            }
        }

        BidOffer maxOffer = (BidOffer) best;
        return maxOffer != null ? maxOffer.getPrice() : 0.0;
    }

    public final synchronized void addOrUpdate(@NotNull String source, @NotNull String unitId, @NotNull String tag, int priority, double price, boolean force) {
        BidOffer element = new BidOffer(priority, source, unitId, price, tag);
        // Matching uses BidOffer.equals on the new offer. A matching entry keeps its place and
        // only raises its price, unless force allows any new price, even a lower one.
        int index = this.entries.indexOf(element);
        boolean exists = index >= 0;
        if (exists) {
            BidOffer existing = (BidOffer) this.entries.get(index);
            if (price > existing.getPrice() || force) {
                existing.setPrice(price);
            }
        }

        if (!exists) {
            this.entries.add(element);
        }
    }

    @Override
    @NotNull
    public final synchronized String toString() {
        // Entries are joined with ", ", with no prefix, suffix or limit, each rendered by
        // WidgetQueryFunction(9).
        return CollectionsKt.joinToString(this.entries, ", ", "", "", -1, "...", new WidgetQueryFunction(9));
    }
}
