/*
 * Gson-mapped group of AdLinkInfo items with an integer count. The count is its own JSON field and
 * is not derived from the list size.
 */
package app.ads5;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemGroup {

    @com.google.gson.annotations.SerializedName("pd")
    @NotNull
    private List<AdLinkInfo> items;

    @com.google.gson.annotations.SerializedName("pc")
    private int count;

    @NotNull
    public final List<AdLinkInfo> getItems() {
        return this.items;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
