/*
 * Extends BaseRecord with three Gson-mapped lists under short keys: item groups, extra groups, and
 * nested lists of AdLinkInfo groups. Despite the @NotNull marks, Gson assigns fields directly, so
 * any list absent from the JSON stays null.
 */
package app.ads5;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;

public final class SyncResponse extends BaseRecord {

    @SerializedName("pk")
    @NotNull
    private List<ItemGroup> items;

    @SerializedName("pl")
    @NotNull
    private List<ItemGroup> extras;

    @SerializedName("pj")
    @NotNull
    private List<List<AdLinkInfo>> groups;

    /** Ad type codes the config resolves extras for; null when the config lists none. */
    private List<Integer> allowedTypes;

    /**
     * Unlike the other lists, this field has no SerializedName, so Gson maps it under its Java
     * field name.
     */
    public List<Integer> getAllowedTypes() {
        return allowedTypes;
    }

    @NotNull
    public List<ItemGroup> getItems() {
        return items;
    }

    @NotNull
    public List<ItemGroup> getExtras() {
        return extras;
    }

    @NotNull
    public List<List<AdLinkInfo>> getGroups() {
        return groups;
    }

    @NotNull
    @Override
    public String toString() {
        return "";
    }
}
