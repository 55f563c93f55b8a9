/*
 * Backs the home screen with LiveData fed from PreferenceStore, and on resume starts the online
 * song fetches whose caches are still empty. Each load method reads stored values and publishes
 * them with postValue, so it may run off the main thread and observers get the value later on the
 * main thread. statusFlag has no loader here; other classes post to it, such as
 * PermissionResultAction, which posts 0 or 1.
 */
package app.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.base.StatusViewModel;
import app.util.SongCache;


import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

public final class HomeViewModel extends StatusViewModel {
    @NotNull
    public final MutableLiveData<String> newsCoverUrl = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Integer> shortVideoCount = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Integer> statusFlag = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Integer> topCount = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Integer> bottomCount = new MutableLiveData<>();
    /**
     * Sum of the stored news and comment counts, written only by loadUnreadCount.
     */
    @NotNull
    public final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    /** The unread news count (topCount), under the name the news page uses. */
    @NotNull
    public final MutableLiveData<Integer> getNewsCount() {
        return topCount;
    }

    /** The unread comment count (bottomCount), under the name the comment page uses. */
    @NotNull
    public final MutableLiveData<Integer> getCommentCount() {
        return bottomCount;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(@NotNull LifecycleOwner owner) {
        // Each online list is fetched only while its cache is empty, so repeated onResume calls leave
        // filled caches alone.
        if (SongCache.getHotOnlineSongs().isEmpty()) {
            // Launched in viewModelScope, so the fetch is cancelled when the ViewModel is cleared;
            // the two checks are independent, so one list can be fetched while the other is
            // already filled.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HotOnlineSongsCoroutineKt.hotOnlineSongsCoroutine(continuation));
        }
        if (SongCache.getEraOnlineSongs().isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EraOnlineSongsCoroutineKt.eraOnlineSongsCoroutine(continuation));
        }
    }

    public final void loadNewsCover() {
        String coverUrl = PreferenceStore.getString("news_cover_url");
        // An empty stored value is posted as null, so observers only have to test for null: ""
        // becomes null, while any non-empty URL is posted unchanged.
        if (coverUrl.length() > 0) {
            this.newsCoverUrl.postValue(coverUrl);
        } else {
            this.newsCoverUrl.postValue(null);
        }
    }

    public final void loadShortVideoCount() {
        MutableLiveData<Integer> countData = this.shortVideoCount;
        // 0 is the fallback passed for the lookup.
        countData.postValue(PreferenceStore.getInt("short_video_count", 0));
    }

    public final void loadUnreadCount() {
        int newCount = PreferenceStore.getInt("new_count", 0);
        // Adds the two stored counts, each falling back to 0: 3 news and 2 comments post 5.
        // topCount and bottomCount are not touched.
        this.unreadCount.postValue(newCount + PreferenceStore.getInt("new_comment_count", 0));
    }
}
