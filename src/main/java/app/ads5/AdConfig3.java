package app.ads5;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import serialization.SerializedKey;

/**
 * Fields are bound by their SerializedKey strings, so keep those strings when renaming fields.
 */
public final class AdConfig3 {
    @SerializedKey("wwxn")
    private int flags;

    @SerializedKey("kupl")
    private int priority;

    @SerializedKey("ervd")
    private List<SessionConfig> entries;

    public final List<SessionConfig> getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
