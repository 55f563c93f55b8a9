/*
 * Carries no state; the int constructor ignores its argument and delegates to the no-argument
 * constructor.
 */
package app.range;

public class RangeHolder {
    public RangeHolder() {
    }

    public RangeHolder(int t) {
        this();
    }
}
