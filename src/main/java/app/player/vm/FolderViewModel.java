/*
 * Holds two SelectableItem lists, all folders and the selected ones. It also holds a hasSongs
 * LiveData that stays null until a value is set.
 */
package app.player.vm;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.ui.base.StatusViewModel;
import model.SelectableItem;

public final class FolderViewModel extends StatusViewModel {

    @NotNull
    public final ArrayList<SelectableItem> folders = new ArrayList<>();

    @NotNull
    public final ArrayList<SelectableItem> selectedFolders = new ArrayList<>();

    @NotNull
    public final MutableLiveData<Boolean> hasSongs = new MutableLiveData<>(null);
}
