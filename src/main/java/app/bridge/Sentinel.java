/*
 * An empty marker class with a shared EMPTY instance; both constructors do nothing.
 */
package app.bridge;

public final class Sentinel {

    public static final Sentinel EMPTY = new Sentinel(0);

    public Sentinel() {
    }

    public Sentinel(int ignored) {
    }
}
