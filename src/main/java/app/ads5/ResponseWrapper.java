package app.ads5;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import serialization.SerializedKey;

public final class ResponseWrapper {
    @SerializedKey("jdoo")
    @NotNull
    private final List<SerializedSettings> items;

    /**
     * The given list is stored as is, without a copy, and is serialized under its SerializedKey.
     */
    public ResponseWrapper(@NotNull ArrayList<SerializedSettings> items) {
        this.items = items;
    }
}
