package coroutine.internal;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: a filter applied to an ad's VAST config before its impression; it changes nothing. */
public final class ListFilter {
    public static ListFilter create() {
        return new ListFilter();
    }

    public static void apply(Object config) {
    }
}
