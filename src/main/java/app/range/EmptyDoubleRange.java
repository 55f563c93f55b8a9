/*
 * Has no fields, and equals, hashCode and toString all give constant results, so any two instances
 * are interchangeable.
 */
package app.range;

import org.jetbrains.annotations.NotNull;

// Always represents the range 0.0..0.0; every instance equals every other.
public final class EmptyDoubleRange {
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof EmptyDoubleRange) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    public final int hashCode() {
        // Evaluates to 0, because 0.0 has all-zero bits; that is the same for every instance,
        // which matches equals.
        return Double.hashCode(0.0d) + (Double.hashCode(0.0d) * 31);
    }

    @NotNull
    public final String toString() {
        return "0.0..0.0";
    }
}
