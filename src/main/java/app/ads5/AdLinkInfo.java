package app.ads5;

import org.jetbrains.annotations.NotNull;

import serialization.JsonKey;

/**
 * JSON-bound link record. The getters are marked not null, but the fields hold only what
 * deserialization sets.
 */
public final class AdLinkInfo {

    @JsonKey("pe")
    @NotNull
    private String title;

    @JsonKey("pf")
    @NotNull
    private String description;

    @JsonKey("pg")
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
