package app.main;

import androidx.lifecycle.j0;
import androidx.lifecycle.j1_2;

import app.ui.base.StatusViewModel;
import app.util.SongCache;

import coroutines.CoroutineLauncher;

import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

public final class HomeViewModel extends StatusViewModel {
    @NotNull
    public final j0<String> newsCoverUrl = new j0<>();
    @NotNull
    public final j0<Integer> shortVideoCount = new j0<>();
    @NotNull
    public final j0<Integer> statusFlag = new j0<>();
    @NotNull
    public final j0<Integer> topCount = new j0<>();
    @NotNull
    public final j0<Integer> bottomCount = new j0<>();
    @NotNull
    public final j0<Integer> unreadCount = new j0<>();

    @Override // app.ui.base.StatusViewModel
    public final void d() {
        // Each online list is fetched only while its cache is empty, so repeated d() calls leave
        // filled caches alone.
        if (SongCache.getHotOnlineSongs().isEmpty()) {
            CoroutineLauncher.launch(j1_2.a(this), null, null, new HotOnlineSongsCoroutine(2, null), 3);
        }
        if (SongCache.getEraOnlineSongs().isEmpty()) {
            CoroutineLauncher.launch(j1_2.a(this), null, null, new EraOnlineSongsCoroutine(2, null), 3);
        }
    }

    public final void loadNewsCover() {
        String coverUrl = PreferenceStore.getString("news_cover_url");
        // An empty stored string is published as null, so observers see one value for no cover.
        if (coverUrl.length() > 0) {
            this.newsCoverUrl.i(coverUrl);
        } else {
            this.newsCoverUrl.i(null);
        }
    }

    public final void loadShortVideoCount() {
        j0<Integer> countData = this.shortVideoCount;
        countData.i(PreferenceStore.getInt("short_video_count", 0));
    }

    public final void loadUnreadCount() {
        int newCount = PreferenceStore.getInt("new_count", 0);
        // The badge count is new items plus new comments, for example 3 + 2 = 5. Both default to
        // 0.
        this.unreadCount.i(newCount + PreferenceStore.getInt("new_comment_count", 0));
    }
}
