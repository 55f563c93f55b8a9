/*
 * Holds a bound check for exclusive end indexes; the int constructor ignores its argument.
 */
package collections;

public class RangeChecks {

    public RangeChecks() {}

    public static final void checkToIndex(final int n, final int n2) {
        // A toIndex equal to size passes; 5 against a size of 4 throws.
        if (n > n2) {
            final StringBuilder sb = new StringBuilder("toIndex (");
            sb.append(n);
            sb.append(") is greater than size (");
            sb.append(n2);
            sb.append(").");
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    public RangeChecks(int i) {}
}
