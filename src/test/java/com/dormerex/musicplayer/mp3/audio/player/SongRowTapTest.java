/*
 * Starts the local backend and the app, then taps song rows on four lists: the hot and today's
 * lists, reached through the cards at the head of tab 0's song list, and the discover page and
 * classic list on the second page of tab 2. A device song's row must start SongPlayerActivity and
 * make the shared controller play that title; an online song's row must start WebMiniActivity with
 * the title as its searchName extra. The tap helper finds a row's position across the list's
 * ConcatAdapter, and started polls the queue of started intents, dropping those of other classes.
 */
package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.controller.base.BaseMediaAdapter;
import app.discover.DiscoverClassicFragment;
import app.folder.SongFragment;
import app.home.FindFragment;
import app.media3.TrackModel;
import app.recycler.base.BindingViewHolder;
import ui.binding.ScrollPanelBinding;

import backend.LocalBackend;

import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.HotPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A finger on a song row: a song on the device plays, an online one opens the web search page for it; on
 * the hot list, the discover page, the classic list and today's list, each from the app's start (the search tab's rows
 * in LibrarySearchTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SongRowTapTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    @Test
    public void songRowsPlayTheirSongOrOpenItsWebSearch() throws Exception {
        LocalBackend.start();
        FragmentActivity main = (FragmentActivity) AppHost.startApp();
        PlaybackTest.librarySongs("Paper Skies"); // on the device; the backend's other songs are online only
        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);

        tabs.getTabAt(0).select();
        AppHost.idle(500);
        RecyclerView songsTab = find(main, SongFragment.class).getView().findViewById(R.id.fast_scroll_list);
        // The cards sit in the view holder at adapter position 0; the wait lasts until that holder
        // is bound and the hot card is shown.
        AppHost.waitUntil(() -> songsTab.findViewHolderForAdapterPosition(0) != null
                && cards(songsTab).langHotCard.isShown());
        cards(songsTab).langHotCard.performClick();
        HotPlaylistDetailActivity hot = (HotPlaylistDetailActivity) AppHost.start(started(HotPlaylistDetailActivity.class));
        tap(hot.findViewById(R.id.songList), hot.getSongList(), "Paper Skies");
        assertPlays("Paper Skies");

        cards(songsTab).firstCard.performClick();
        TodayPlaylistDetailActivity today = (TodayPlaylistDetailActivity) AppHost.start(started(TodayPlaylistDetailActivity.class));
        AppHost.waitUntil(() -> !today.getOnlineSongs().isEmpty());
        String picked = today.getOnlineSongs().get(0).title; // a song of the device
        tap(today.findViewById(R.id.songList), today.getOnlineSongs(), picked);
        assertPlays(picked);

        tabs.getTabAt(2).select();
        AppHost.idle(500);
        ((ViewPager2) find(main, FindFragment.class).getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        AppHost.idle(500);
        DiscoverClassicFragment discover = find(main, DiscoverClassicFragment.class);
        tap(discover.getView().findViewById(app.ads5.R.id.recycler_view), discover.items, "Slow Tide");
        assertWebSearch("Slow Tide");

        discover.getView().findViewById(R.id.cardFirst).performClick();
        ClassicPlaylistDetailActivity classic = (ClassicPlaylistDetailActivity) AppHost.start(started(ClassicPlaylistDetailActivity.class));
        tap(classic.findViewById(R.id.songList), classic.songList, "Morning Light");
        assertWebSearch("Morning Light");
    }

    private static ScrollPanelBinding cards(RecyclerView songsTab) {
        // Casts the first row's holder to reach the binding that holds the playlist cards.
        return (ScrollPanelBinding) ((BindingViewHolder<?>) songsTab.findViewHolderForAdapterPosition(0)).binding;
    }

    /** Scrolls the list to the row showing the song of that title in rows (the list under one of its adapters) and taps it. */
    static void tap(RecyclerView list, List<?> rows, String title) throws InterruptedException {
        // Rows may fill after the screen opens, so the wait lasts until the title appears;
        // position starts as its index within rows.
        AppHost.waitUntil(() -> index(rows, title) >= 0);
        int position = index(rows, title);
        // Adds up the items of the adapters ahead of the one whose items are rows (matched by
        // identity); for example, with a one-item header adapter first, the song at index 3 sits
        // at position 4.
        for (RecyclerView.Adapter<?> adapter : ((ConcatAdapter) list.getAdapter()).getAdapters()) {
            if (adapter instanceof BaseMediaAdapter && ((BaseMediaAdapter) adapter).getItems() == rows) {
                break;
            }
            position += adapter.getItemCount();
        }
        // Scrolling first makes the row laid out, so findViewHolderForAdapterPosition returns a
        // holder for it after the idle.
        list.scrollToPosition(position);
        AppHost.idle(500);
        // Emptying the queue makes started and assertPlays see only what the tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the app started before the tap
        }
        PlaybackTest.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static int index(List<?> rows, String title) {
        // Only TrackModel rows are compared; the first title match wins, and -1 means the title is
        // not there yet.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof TrackModel && title.equals(((TrackModel) rows.get(i)).title)) {
                return i;
            }
        }
        return -1;
    }

    /** The next activity of that class the app starts (others started before it are passed over). */
    private static Intent started(Class<?> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the intent it popped; each poll takes one
        // intent and drops it unless its component names the wanted class.
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    static void assertWebSearch(String title) throws InterruptedException {
        assertEquals(title, started(WebMiniActivity.class).getStringExtra("searchName"));
    }

    /** The player screen opens and the shared controller's song is that one. */
    static void assertPlays(String title) throws Exception {
        started(SongPlayerActivity.class);
        // The title is compared with contentEquals because the metadata title is a CharSequence;
        // awaitState polls until the controller's current item carries it.
        PlaybackTest.awaitState(() -> PlaybackTest.controller().getCurrentMediaItem() != null
                && title.contentEquals(PlaybackTest.controller().getCurrentMediaItem().mediaMetadata.title));
    }
}
