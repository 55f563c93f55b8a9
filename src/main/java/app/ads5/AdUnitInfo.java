package app.ads5;

import json.JsonKey;
import org.jetbrains.annotations.NotNull;

public final class AdUnitInfo {

    @JsonKey("spkj")
    private String appId;

    @JsonKey("xb0c")
    private String slotId;

    @JsonKey("vm9t")
    private String name;

    @JsonKey("xgu3")
    private String iconUrl;

    @JsonKey("qw2k")
    private String placement;

    @JsonKey("j7f9")
    private String format;

    @JsonKey("ln23")
    private double ecpm;

    public String getSlotId() {
        return slotId;
    }

    public String getAppId() {
        return appId;
    }

    public String getFormat() {
        return format;
    }

    public String getPlacement() {
        return placement;
    }

    /**
     * Stays 0 when the payload has no "ln23" entry.
     */
    public double getEcpm() {
        return ecpm;
    }

    /**
     * Always empty, so ids and names never show up in logs.
     */
    @NotNull
    public String toString() {
        String str = "";
        return str;
    }
}
