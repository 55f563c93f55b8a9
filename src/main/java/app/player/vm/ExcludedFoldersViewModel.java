/*
 * Loads the saved excluded-folder paths from MMKV into a list and signals completion through a
 * LiveData flag.
 */
package app.player.vm;

import androidx.lifecycle.MutableLiveData;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.ui.base.StatusViewModel;

public final class ExcludedFoldersViewModel extends StatusViewModel {

    @NotNull
    public final ArrayList excludedFolders = new ArrayList();

    @NotNull
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>(null);

    public final void loadExcludedFolders() {

        ArrayList folders = this.excludedFolders;
        // Clearing first means a repeated call replaces the list instead of adding duplicates.
        folders.clear();
        PreferenceStore.INSTANCE.getClass();
        Set<String> folderSet = new LinkedHashSet<>();
        try {
            if (!TextUtils.isEmpty("excluded_folders")) {
                MMKV mmkv = PreferenceStore.getMmkv();
                if (mmkv != null) {
                    // The set passed in comes back when the key is absent; a null result is
                    // replaced by an empty set below.
                    folderSet = mmkv.decodeStringSet("excluded_folders", folderSet, folderSet.getClass());
                }
                if (folderSet == null) {
                    folderSet = new LinkedHashSet<>();
                }
            }
        } catch (Throwable th) {
        }
        // Any exception while reading is swallowed and leaves the empty set, so loaded still
        // becomes true with an empty list.
        folders.addAll(folderSet);
        this.loaded.setValue(Boolean.TRUE);
    }
}
