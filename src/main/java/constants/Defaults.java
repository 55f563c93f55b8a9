/*
 * Holds one shared int constant whose value is zero.
 */
package constants;

public final class Defaults {
    public static final int DEFAULT_VALUE = 0x0;
}
