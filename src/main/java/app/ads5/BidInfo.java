package app.ads5;

/**
 * A network's bid for one source: its price, currency and the listener told whether the bid won
 * or lost.
 */
public final class BidInfo {
    public final double price;
    public final String currency;
    public final BidResultListener listener;

    public BidInfo(double price, String currency, BidResultListener listener) {
        this.price = price;
        this.currency = currency;
        this.listener = listener;
    }
}
