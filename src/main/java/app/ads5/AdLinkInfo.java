/*
 * Holds a title, description and URL that Gson fills from short serialized keys, and exposes them
 * through getters; no method in the class changes the fields after deserialization.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class AdLinkInfo {

    @SerializedName("pe")
    @NotNull
    private String title;

    @SerializedName("pf")
    @NotNull
    private String description;

    @SerializedName("pg")
    @NotNull
    private String url;

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }

}
