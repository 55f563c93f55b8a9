package app.player.vm;

import androidx.lifecycle.j0;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.ui.base.StatusViewModel;

/**
 * The full folder list and the selected subset are kept as two separate mutable lists.
 */
public final class FolderViewModel extends StatusViewModel {

    @NotNull
    public final ArrayList folders = new ArrayList();

    @NotNull
    public final ArrayList selectedFolders = new ArrayList();

    @NotNull
    public final j0<Boolean> hasSongs = new j0<>(null);
}
