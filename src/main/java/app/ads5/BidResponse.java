package app.ads5;

import org.jetbrains.annotations.NotNull;

/**
 * Bid reply with bid, id, currency and a token. Only bid and currency have getters.
 */
public final class BidResponse {

    @sd.b_2("bid")
    private AdUnitInfo bid;
    @sd.b_2("bidid")
    private String bidId;
    @sd.b_2("cur")
    private String currency;
    @sd.b_2("vm9t")
    private String sessionToken;

    public final AdUnitInfo getBid() {
        return this.bid;
    }

    public final String getCurrency() {
        return this.currency;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
