package app.folder;

import androidx.lifecycle.j0;
import androidx.lifecycle.j1_2;

import app.playlist3.OnlineSong;
import app.ui.base.StatusViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import coroutine.launch.CoroutineLauncher;

/**
 * homeItems and showLoading hold UI state. Each refreshData call launches a new first-playlist
 * query in the view model's scope.
 */
public final class HomeViewModel extends StatusViewModel {
    @NotNull
    public final j0<List<OnlineSong>> homeItems = new j0<>();
    @NotNull
    public final j0<Boolean> showLoading = new j0<>();
    public boolean initialized;

    @Override
    public final void refreshData() {
        CoroutineLauncher.launch(j1_2.a(this), null, null,
                new QueryFirstPlaylistCoroutine(this, null), 3);
    }
}
