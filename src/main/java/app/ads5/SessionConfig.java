package app.ads5;

import json.JsonKey;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionConfig {

    @JsonKey("myb4")
    private int sampleRate;

    @JsonKey("kmyc")
    private long expiresAt;

    @JsonKey("b43u")
    private int batchSize;

    @JsonKey("lnan")
    private int retryLimit;

    /**
     * Null when the payload has no "vwml" entry.
     */
    @JsonKey("vwml")
    private BidResponse policy;

    @Nullable
    public BidResponse getPolicy() {
        return policy;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    /**
     * Always empty, so field values never show up in logs.
     */
    @NotNull
    public String toString() {
        String str = "";
        return str;
    }
}
