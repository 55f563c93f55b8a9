/*
 * Gson-mapped response holding a code, two strings, a flag and a nested AdConfig3 under short JSON
 * keys; only the nested data is exposed, through getData.
 */
package app.ads5;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class ApiResponse {

    @SerializedName("code")
    private int responseCode;

    @SerializedName("g1vg")
    private String token;

    @SerializedName("q62i")
    private String signature;

    @SerializedName("kupl")
    private boolean enabled;

    @SerializedName("vwml")
    private AdConfig3 data;

    @Override
    @NotNull
    public final String toString() {
        return "";
    }

    public final AdConfig3 getData() {
        return this.data;
    }
}
