package app.search.viewmodel;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0;

import app.files.PlayerActionFunction;
import app.playlist3.OnlineSong;
import app.ui.base.StatusViewModel;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the flat track list, the tracks grouped by string key, and the search query.
 */
public final class LibraryViewModel extends StatusViewModel {
    @NotNull
    public final j0<Map<String, List<OnlineSong>>> groupedTracks = new j0<>();

    @NotNull
    public final j0<List<OnlineSong>> trackList = new j0<>();

    @NotNull
    public final j0<String> searchQuery = new j0<>();
    /**
     * Must be declared after searchQuery: field initializers run in order, and an earlier position
     * would see null.
     */
    @NotNull
    public final i0_2 searchResults = h1_2.b(this.searchQuery, new PlayerActionFunction(5));
}
