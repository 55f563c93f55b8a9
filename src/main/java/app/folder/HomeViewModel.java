/*
 * View model for the songs page. It holds LiveData for the home list items and a loading flag, and
 * reloads the first playlist each time its lifecycle owner resumes.
 */
package app.folder;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.playlist3.OnlineSong;
import app.ui.base.StatusViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;


public final class HomeViewModel extends StatusViewModel {
    @NotNull
    public final MutableLiveData<List<OnlineSong>> homeItems = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();
    public boolean initialized;

    /** The songs page's lifecycle (BaseFragment observes it with this view model) refreshes the first playlist on each resume. */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(@NotNull LifecycleOwner owner) {
        refreshData();
    }

    /**
     * Each call launches a new query in viewModelScope without cancelling earlier ones, so several
     * can run at once. All of them are cancelled when the view model is cleared.
     */
    public final void refreshData() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> QueryFirstPlaylistCoroutineKt.queryFirstPlaylist(this, continuation));
    }
}
