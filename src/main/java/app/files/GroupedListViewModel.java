package app.files;


import androidx.lifecycle.MutableLiveData;
import app.playlist3.BatchData;
import app.ui.base.StatusViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;


public final class GroupedListViewModel extends StatusViewModel {
    @NotNull
    public final ArrayList<List<BatchData>> sourceGroups = new ArrayList<>();
    @NotNull
    public final ArrayList<BatchData> displayItems = new ArrayList<>();
    @NotNull
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>();

    /**
     * For each non-empty group, adds a header entry titled from CollectionsKt.first(list) and then the
     * group's items. Empty groups add nothing, and the list is cleared first so repeated calls do
     * not duplicate.
     */
    public final void flattenGroups() {
        displayItems.clear();
        for (List list : sourceGroups) {
            if (!((Collection) list).isEmpty()) {
                String str = ((BatchData) CollectionsKt.first(list)).getTitle();
                displayItems.add(new BatchData(false, false, -1L, CollectionsKt.emptyList(), str, "", ""));
                displayItems.addAll((Collection) list);
            }
        }
        loaded.postValue(Boolean.TRUE);
    }
}
