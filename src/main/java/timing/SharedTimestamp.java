/*
 * Holds one process-wide timestamp, starting at zero; volatile makes writes visible across
 * threads.
 */
package timing;

public final class SharedTimestamp {

    public static volatile long lastTimestamp = 0;
}
