/*
 * Gson-mapped bid reply that carries the winning ad unit, a bid id, a currency and a token under
 * short JSON keys. Only the ad unit and the currency have getters.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class BidResponse {

    @com.google.gson.annotations.SerializedName("bid")
    private AdUnitInfo bid;
    @com.google.gson.annotations.SerializedName("bidid")
    private String bidId;
    @com.google.gson.annotations.SerializedName("cur")
    private String currency;
    @com.google.gson.annotations.SerializedName("vm9t")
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
