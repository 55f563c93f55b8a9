/*
 * Gson-mapped wrapper that holds a list of serialized settings under a single JSON key, fixed at
 * construction.
 */
package app.ads5;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class ResponseWrapper {
    @SerializedName("jdoo")
    @NotNull
    private final List<SerializedSettings> items;

    public ResponseWrapper(@NotNull ArrayList<SerializedSettings> items) {
        this.items = items;
    }
}
