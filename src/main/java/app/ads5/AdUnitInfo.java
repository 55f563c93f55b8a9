/*
 * Describes one ad unit that Gson reads from JSON, with each field bound through @SerializedName
 * to a short key rather than to its Java name.
 */
package app.ads5;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;

public final class AdUnitInfo {

    @SerializedName("spkj")
    private String appId;

    @SerializedName("xb0c")
    private String slotId;

    @SerializedName("vm9t")
    private String name;

    @SerializedName("xgu3")
    private String iconUrl;

    @SerializedName("qw2k")
    private String placement;

    @SerializedName("j7f9")
    private String format;

    /**
     * Stays 0.0 when the key is absent from the JSON.
     */
    @SerializedName("ln23")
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

    public double getEcpm() {
        return ecpm;
    }

    @NotNull
    public String toString() {
        String str = "";
        return str;
    }
}
