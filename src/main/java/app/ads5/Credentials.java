/*
 * Gson-mapped pair of key and IV strings read from short JSON keys. There are only getters, so the
 * values come from deserialization. toString returns an empty string, so printing the object
 * reveals neither value.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class Credentials {
    @com.google.gson.annotations.SerializedName("pb")
    @NotNull
    private String iv;

    @com.google.gson.annotations.SerializedName("pa")
    @NotNull
    private String key;

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final String getIv() {
        return this.iv;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
