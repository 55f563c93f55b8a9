/*
 * List callback for SongFragment with two handlers selected by kind. Kind 0 rebuilds the
 * fragment's song list with two native-ad placeholder rows added. It then refreshes the adapters
 * and restarts the songs-state coroutine with the list as delivered. Any other kind acts only
 * while the fragment is visible. It queries hot songs when the list is short and nothing is
 * pending. The first time a non-empty list arrives, it starts playback and records that in a
 * preference flag.
 */
package app.folder;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.controller.base.BaseControllerFragment;
import app.list.adapter.SelectionHeaderAdapter;
import app.playlist4.PlaylistUtils;
import app.media3.TrackModel;
import prefs.PreferenceStore;
import app.state.StateFlowHolder;
import app.state.UpdateSongsCoroutine;
import app.util.SongCache;

import folder.ListItem;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class HomeListConsumer implements Function1 {
    public final int kind;
    public final SongFragment owner;

    public HomeListConsumer(SongFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        List list = (List) obj;
        switch (kind) {
            case 0: {
                list.size();
                SongFragment fragment = this.owner;
                // Cleared before the new rows are added, so each delivery replaces the contents
                // rather than adding to them.
                fragment.songList.clear();

                // Placeholders are empty track models marked with view type 1, a placement name
                // and a style resource.
                ListItem placeholder = TrackModel.empty();
                placeholder.setViewType(1);
                placeholder.setPlacement("home_list_native");
                placeholder.setStyleIndex(2131099771);
                List step1 = PlaylistUtils.insertItemAt(list, placeholder, 4);
                ListItem placeholder2 = TrackModel.empty();
                placeholder2.setViewType(1);
                placeholder2.setPlacement("home_list_native2");
                placeholder2.setStyleIndex(2131099771);
                // Applied to step1, so index 15 is counted in a list that already holds the first
                // placeholder.
                List step2 = PlaylistUtils.insertItemAt(step1, placeholder2, 15);
                fragment.songList.addAll(step2);

                ((SelectionHeaderAdapter) fragment.rankingAdapter.getValue()).notifyDataSetChanged();
                fragment.getPlaybackHelper().notifyDataSetChanged();
                fragment.refreshSongList();

                StateFlowHolder flow = fragment.songsState;
                // The previous update job is cancelled before a new one starts, so only the latest
                // list's coroutine keeps running, and flow.job then refers to the new job.
                Job job = flow.job;
                if (job != null) {
                    job.cancel(null);
                }

                // This coroutine gets the list as delivered, without the two placeholders.
                UpdateSongsCoroutine coroutine = new UpdateSongsCoroutine(flow, list, null);
                flow.job = BuildersKt.launch(flow.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return Unit.INSTANCE;
            }
            default: {
                SongFragment fragment = this.owner;
                if (fragment.visible) {
                    // A hot-songs query runs only with fewer than 30 songs and an empty pending
                    // list. For example, 29 songs triggers the query and 30 does not.
                    if (list.size() < 30 && fragment.pendingList.isEmpty()) {
                        HomeViewModel viewModel = fragment.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> QueryHotSongsCoroutineKt.queryHotSongs(viewModel, continuation));
                    }
                    if (!((Collection) list).isEmpty()) {
                        SongCache.INSTANCE.getClass();
                        PreferenceStore.INSTANCE.getClass();
                        boolean pref = PreferenceStore.getBoolean("l1GStDAWmAIS", false);

                        // The flag is set before playSongs, so automatic playback happens at most
                        // once while the stored flag stays true, even when later lists arrive.
                        if (!pref) {
                            PreferenceStore.putBoolean("l1GStDAWmAIS", true);
                            BaseControllerFragment.playSongs(fragment, list, 0, 6);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
