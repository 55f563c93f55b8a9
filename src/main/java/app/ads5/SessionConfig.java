/*
 * Gson-mapped session settings under short JSON keys, of which only the policy and the expiry time
 * are exposed through getters.
 */
package app.ads5;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionConfig {

    @SerializedName("myb4")
    private int sampleRate;

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("kmyc")
    private long expiresAt;

    @SerializedName("b43u")
    private int batchSize;

    @SerializedName("lnan")
    private int retryLimit;

    @SerializedName("vwml")
    private BidResponse policy;

    /**
     * Null when the JSON omits the policy object.
     */
    @Nullable
    public BidResponse getPolicy() {
        return policy;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    @NotNull
    public String toString() {
        String str = "";
        return str;
    }
}
