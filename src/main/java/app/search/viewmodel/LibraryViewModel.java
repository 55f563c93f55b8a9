/*
 * Holds the search and library screen state: grouped and flat online song lists, and a query whose
 * values switchMap into searchResults.
 */
package app.search.viewmodel;


import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import app.files.PlayerActionFunction;
import app.playlist3.OnlineSong;
import app.ui.base.StatusViewModel;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class LibraryViewModel extends StatusViewModel {
    @NotNull
    public final MutableLiveData<Map<String, List<OnlineSong>>> groupedTracks = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<OnlineSong>> trackList = new MutableLiveData<>();

    /** The hot songs of the search page: the same source as trackList. */
    public final MutableLiveData<List<OnlineSong>> hotSongs = trackList;

    @NotNull
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    /**
     * Each new query swaps in the source built by PlayerActionFunction(5), so only the latest
     * query's results reach observers; nothing runs while searchResults is unobserved.
     */
    @NotNull
    public final MediatorLiveData searchResults = (MediatorLiveData) Transformations.switchMap(this.searchQuery, (kotlin.jvm.functions.Function1) new PlayerActionFunction(5));
}
