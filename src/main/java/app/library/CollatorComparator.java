/*
 * Adapts a two-argument GrantCallback into a Comparator; the callback's result must be a Number,
 * and its int value sets the order.
 */
package app.library;

import java.util.Comparator;

import app.home.GrantCallback;

public final class CollatorComparator implements Comparator {
    public final GrantCallback comparator;

    public CollatorComparator(GrantCallback function2) {
        this.comparator = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.comparator.invoke(obj, obj2)).intValue();
    }
}
