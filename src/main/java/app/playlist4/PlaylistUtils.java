/*
 * List helpers: insertItemAt adds an item only when its ad placement has an unblocked AdConfig,
 * and sortSafely sorts a list while ignoring sort errors.
 */
package app.playlist4;

import kotlin.collections.CollectionsKt;
import app.ads2.AdConfigCache;
import app.model.AdConfig;

import folder.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;


public final class PlaylistUtils {
    @NotNull
    public static final <T extends ListItem> List<T> insertItemAt(@NotNull List<? extends T> list, @NotNull T t, int i) {
        // Returns the original list when the index is past the end, when the placement has no
        // config or when the config is blocked. Otherwise it returns a new copy with t at i, where
        // an i equal to the size appends.
        if (list.size() < i) {
            return (List<T>) (List) list;
        }
        HashMap<String, AdConfig> hashMap = AdConfigCache.configs;
        AdConfig config = AdConfigCache.findConfig(t.getPlacement());
        if (config != null) {
            if (!config.isBlocked()) {
                Collection collection = (Collection) list;
                ArrayList arrayList = new ArrayList(collection);
                arrayList.add(i, t);
                return arrayList;
            }
        }
        return (List<T>) (List) list;
    }

    public static final void sortSafely(@NotNull ArrayList arrayList, @NotNull Comparator comparator) {
        try {
            // Any exception from the comparator or the sort is swallowed, so the caller gets no
            // signal that sorting failed.
            CollectionsKt.sortWith(arrayList, comparator);
        } catch (Exception unused) {
        }
    }
}
