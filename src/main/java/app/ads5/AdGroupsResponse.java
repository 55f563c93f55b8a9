/*
 * Gson-mapped reply that holds two lists of item groups, read through plain getters.
 */
package app.ads5;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdGroupsResponse extends BaseRecord {

    @com.google.gson.annotations.SerializedName("pk")
    @NotNull
    private List<ItemGroup> primaryItems;

    @com.google.gson.annotations.SerializedName("pl")
    @NotNull
    private List<ItemGroup> secondaryItems;

    @NotNull
    public final List<ItemGroup> getPrimaryItems() {
        return this.primaryItems;
    }

    @NotNull
    public final List<ItemGroup> getSecondaryItems() {
        return this.secondaryItems;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
