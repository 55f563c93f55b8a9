package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.controller.base.BaseControllerActivity;
import app.discover.CommentFragment;
import app.discover.DiscoverClassicFragment;
import app.discover.NewsFragment;
import app.folder.SongFragment;
import app.home.FindFragment;
import app.home.ShortFragment;
import app.home.list.VideoListAdapter;
import app.home.list.VideoViewHolder;
import app.lyrics.LyricLine;
import app.media3.TrackModel;
import app.music.data.NewsInfoEntity;
import app.recycler.base.BindingViewHolder;
import cover.model.VideoItem;
import ui.binding.NowPlayingBinding;
import ui.binding.PlayerBinding;
import ui.binding.ScrollPanelBinding;

import backend.LocalBackend;

import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.NewsWebActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.HotPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;

/**
 * The online screens against the app's backend on this machine (stubs/backend/LocalBackend), each from
 * the app's start: the songs tab's hot card and the hot list it opens, the find tab's discover page, the classic song list it opens, the news page and a news item's page, the comments page and a comment's song comments with their replies, the web search page a song's comments open, the shorts tab; the classic list and the shorts tab with the backend unreachable.
 */
@RunWith(RobolectricTestRunner.class)
// The test that stops the backend sorts last (its name), so the app's pooled connections to it don't meet the others.
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w411dp-h891dp")
public class OnlineTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    /** This sandbox's copy of the backend gives the port back for the next class's. */
    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    /** Whether this sandbox's copy of the backend serves the port. */
    private static boolean servedHere;

    private static void backend() throws IOException {
        try {
            LocalBackend.start();
            servedHere = true;
        } catch (BindException servedAlready) {
            // an earlier test class's copy (another Robolectric sandbox in this JVM) already serves the port
        }
    }

    /** The playing song's lyrics sheet, with no lyrics stored for it, shows the lyrics the backend's lyrics service has. */
    @Test
    public void lyricsSheetShowsTheBackendsLyricsForThePlayingSong() throws Exception {
        backend();
        Activity main = AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        // a song no other test has in its library (the app's database outlives a test in this JVM)
        List<TrackModel> songs = PlaybackTest.librarySongs("Late Train");
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, true, true, null);
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(shadowOf(app).getNextStartedActivity());
        PlaybackTest.awaitText(((NowPlayingBinding) player.getViewBinding()).artistText, "Late Train");

        ((NowPlayingBinding) player.getViewBinding()).badgeText.performClick(); // lyrics
        AppHost.waitUntil(() -> {
            try {
                return player.lyricsDialog.getBinding() != null;
            } catch (RuntimeException notShownYet) {
                return false;
            }
        });
        PlayerBinding sheet = player.lyricsDialog.getBinding();
        AppHost.waitUntil(() -> sheet.lyricView.lines.size() == 2);
        List<String> shown = new ArrayList<>();
        for (LyricLine line : sheet.lyricView.lines) {
            shown.add(line.text);
        }
        assertEquals(List.of("Late Train", "Velvet Hours"), shown);
        assertEquals(View.VISIBLE, sheet.lyricView.getVisibility());
    }

    /**
     * The songs tab (the start's page) shows the language hot card once the backend's first playlist is stored, with
     * that playlist's song count; a tap on it opens the hot list screen, which lists the playlist's songs.
     */
    @Test
    public void songsTabShowsTheHotCardThatOpensTheBackendsHotList() throws Exception {
        backend();
        FragmentActivity main = (FragmentActivity) AppHost.startApp();
        RecyclerView list = find(main, SongFragment.class).getView().findViewById(R.id.fast_scroll_list);
        ScrollPanelBinding[] cards = new ScrollPanelBinding[1];
        AppHost.waitUntil(() -> {
            RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
            cards[0] = header == null ? null : (ScrollPanelBinding) ((BindingViewHolder<?>) header).binding;
            return cards[0] != null && cards[0].langHotCard.isShown();
        });
        assertEquals(main.getString(R.string.songs_count_format, "4"), cards[0].countText.getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        assertTrue(cards[0].langHotCard.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HotPlaylistDetailActivity.class.getName(), opened.getComponent().getClassName());
        HotPlaylistDetailActivity hot = (HotPlaylistDetailActivity) AppHost.start(opened);
        RecyclerView songs = hot.findViewById(R.id.songList);
        AppHost.waitUntil(() -> texts(songs).contains("Paper Skies"));
        List<String> titles = new ArrayList<>();
        for (Object row : hot.getSongList()) {
            if (row instanceof TrackModel && !((TrackModel) row).title.isEmpty()) { // not an ad row
                titles.add(((TrackModel) row).title);
            }
        }
        assertEquals("[Paper Skies, Morning Light, Lighthouse, Blue Window]", titles.toString());
    }

    /** The find tab's discover page lists the backend's hot songs. */
    @Test
    public void discoverPageOfTheFindTabListsTheBackendsHotSongs() throws Exception {
        FragmentActivity main = findTabPage(1);
        DiscoverClassicFragment discover = find((FragmentActivity) main, DiscoverClassicFragment.class);
        RecyclerView list = discover.getView().findViewById(app.ads5.R.id.recycler_view);
        AppHost.waitUntil(() -> texts(list).contains("Paper Skies"));
        assertTrue(texts(list).toString(), texts(list).contains("Morning Light"));
        assertTrue(texts(list).toString(), texts(list).contains("Kite Season"));
    }

    /** The discover page's first card opens the classic song list, which lists the backend's songs of that era. */
    @Test
    public void classicCardOfTheDiscoverPageOpensTheBackendsSongList() throws Exception {
        FragmentActivity main = findTabPage(1);
        View discover = find((FragmentActivity) main, DiscoverClassicFragment.class).getView();
        AppHost.waitUntil(() -> discover.findViewById(R.id.cardFirst) != null);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        assertTrue(discover.findViewById(R.id.cardFirst).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ClassicPlaylistDetailActivity.class.getName(), opened.getComponent().getClassName());
        ClassicPlaylistDetailActivity classic = (ClassicPlaylistDetailActivity) AppHost.start(opened);
        RecyclerView songs = classic.findViewById(R.id.songList);
        AppHost.waitUntil(() -> texts(songs).contains("Morning Light"));
        assertTrue(texts(songs).toString(), texts(songs).contains("Aurora Lane"));
    }

    /** The find tab opens on the news page and a news item's page, which lists the backend's recent news. */
    @Test
    public void newsPageOfTheFindTabListsTheBackendsNews() throws Exception {
        FragmentActivity main = findTabPage(0);
        NewsFragment newsPage = find((FragmentActivity) main, NewsFragment.class);
        View news = newsPage.getView();
        AppHost.waitUntil(() -> texts(news).contains("Festival line-up announced"));
        List<String> titles = new ArrayList<>();
        for (NewsInfoEntity item : newsPage.items) {
            titles.add(item.getTitle());
        }
        assertEquals("[Festival line-up announced, A new album from The Harbour, Kite Season on tour]", titles.toString());
        // the news tab's badge shows the count of unread news, which the shown news page has read: none
        TabLayout findTabs = find(main, FindFragment.class).getView().findViewById(R.id.tabLayout);
        View badge = findTabs.getTabAt(0).getCustomView().findViewById(R.id.badge);
        AppHost.idle(500);
        assertEquals(texts(badge).toString(), View.GONE, badge.getVisibility());
    }

    /** A tap on a news row opens its page (NewsWebActivity), which loads the news item's link. */
    @Test
    public void newsRowOpensItsPage() throws Exception {
        FragmentActivity main = findTabPage(0);
        View news = find((FragmentActivity) main, NewsFragment.class).getView();
        AppHost.waitUntil(() -> texts(news).contains("Festival line-up announced"));
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        RecyclerView rows = news.findViewById(2131363406);
        assertTrue(tap(rows.getChildAt(0)));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = AppHost.start(opened);
        AppHost.idle(500);
        android.webkit.WebView web = webView(page.getWindow().getDecorView());
        assertEquals("http://127.0.0.1/news/n1", shadowOf(web).getLastLoadedUrl());
    }

    /** Taps the first view of the row that listens for taps. */
    private static boolean tap(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shorts tab (main pager index 1) lists the backend's video feed, a row for each video, and hides its empty view. */
    @Test
    public void shortsTabListsTheBackendsVideos() throws Exception {
        backend();
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(1).select();
        AppHost.idle(500);
        View shorts = find((FragmentActivity) main, ShortFragment.class).getView();
        RecyclerView rows = shorts.findViewById(2131363405);
        AppHost.waitUntil(() -> rows.getChildCount() > 0);
        List<String> ids = new ArrayList<>();
        for (VideoItem item : ((VideoListAdapter) rows.getAdapter()).items) {
            ids.add(item.getSrcVideoId());
        }
        assertEquals("[vMorningLt1, vPaperSky02, vLighthse03]", ids.toString());
        VideoViewHolder first = (VideoViewHolder) rows.getChildViewHolder(rows.getChildAt(0));
        assertEquals("Morning Light (live)", first.item.getMediaName());
        assertTrue(first.binding.sivCover.isShown());
        assertFalse(shorts.findViewById(2131363663).isShown());
    }

    /** The comments page of the find tab lists the backend's new comments. */
    @Test
    public void commentsPageListsTheBackendsComments() throws Exception {
        FragmentActivity main = findTabPage(2);
        CommentFragment page = find((FragmentActivity) main, CommentFragment.class);
        AppHost.waitUntil(() -> texts(page.getView()).toString().contains("Lovely start to the day"));
        assertEquals(2, page.items.size());
        assertTrue(texts(page.getView()).toString(), texts(page.getView()).toString().contains("This one takes me home"));
        assertFalse(page.getView().findViewById(R.id.state_view).isShown());
    }

    /** A tap on a comment opens the song's comments (CommentDetailActivity): the backend's comments on that song, each with its replies. */
    @Test
    public void commentRowOpensTheSongsComments() throws Exception {
        FragmentActivity main = findTabPage(2);
        CommentFragment page = find((FragmentActivity) main, CommentFragment.class);
        AppHost.waitUntil(() -> texts(page.getView()).toString().contains("Lovely start to the day"));
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        RecyclerView rows = page.getView().findViewById(2131363409);
        assertTrue(tap(rows.getChildAt(0)));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("musicId"));
        Activity comments = AppHost.start(opened);
        RecyclerView thread = comments.findViewById(2131363409);
        AppHost.waitUntil(() -> texts(thread).contains("Same here, every single morning"));
        // each row: the text, its date, the user's initial and name; the reply follows its comment
        List<String> shown = texts(thread);
        shown.removeIf(text -> text.length() < 2 || text.contains("/"));
        assertEquals("[Lovely start to the day, Ana, Same here, every single morning, Cara]", shown.toString());
    }

    /**
     * The play button of a song's comments page, the song not on the device, opens the web search page (WebMiniActivity,
     * a WebViewActivity) with the app's default site's search for the song, and the page loads that URL.
     */
    @Test
    public void songCommentsPlayButtonOpensTheWebSearchPage() throws Exception {
        FragmentActivity main = findTabPage(2);
        CommentFragment page = find((FragmentActivity) main, CommentFragment.class);
        AppHost.waitUntil(() -> texts(page.getView()).toString().contains("Lovely start to the day"));
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        assertTrue(tap(((RecyclerView) page.getView().findViewById(2131363409)).getChildAt(0)));
        Activity comments = AppHost.start(shadowOf(app).getNextStartedActivity());
        assertEquals("Morning Light", ((android.widget.TextView) comments.findViewById(2131363771)).getText().toString());
        assertTrue(comments.findViewById(2131362971).performClick());
        Intent[] opened = new Intent[1];
        // the song is looked up among the played ones (Room, off the main thread) before the page opens
        AppHost.waitUntil(() -> opened[0] != null || (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebMiniActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("https://soundcloud.com/search?q=morning%20light", opened[0].getStringExtra("webUrl"));
        Activity web = AppHost.start(opened[0]);
        assertEquals(opened[0].getStringExtra("webUrl"),
                shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * The backend unreachable when the classic list opens: the list is empty, its count says 0 and the empty view
     * shows, as the loader handles a failed request.
     */
    @Test
    public void unreachableBackendLeavesTheClassicListEmptyWithItsEmptyView() throws Exception {
        FragmentActivity main = findTabPage(1);
        View discover = find((FragmentActivity) main, DiscoverClassicFragment.class).getView();
        AppHost.waitUntil(() -> discover.findViewById(R.id.cardFirst) != null);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        // Only this sandbox's copy of the backend can be stopped (each class gives the port back when it ends).
        assertTrue("this class's backend serves the port", servedHere);
        LocalBackend.stop();
        try {
            assertTrue(discover.findViewById(R.id.cardFirst).performClick());
            ClassicPlaylistDetailActivity classic =
                    (ClassicPlaylistDetailActivity) AppHost.start(shadowOf(app).getNextStartedActivity());
            View screen = classic.getWindow().getDecorView();
            AppHost.waitUntil(() -> texts(screen).contains(classic.getString(R.string.songs_with_count, "0")));
            assertTrue(classic.findViewById(R.id.controlsLayout).isShown());
            assertTrue(classic.songList.isEmpty());
        } finally {
            backend();
        }
    }

    /** The backend unreachable from the start: the shorts tab lists nothing and shows its empty view. */
    @Test
    public void unreachableBackendShowsTheShortsTabsEmptyView() throws Exception {
        backend();
        assertTrue("this class's backend serves the port", servedHere);
        LocalBackend.stop();
        try {
            Activity main = AppHost.startApp();
            ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(1).select();
            View shorts = find((FragmentActivity) main, ShortFragment.class).getView();
            AppHost.waitUntil(() -> shorts.findViewById(2131363663).isShown());
            assertEquals(0, ((RecyclerView) shorts.findViewById(2131363405)).getChildCount());
        } finally {
            backend();
        }
    }

    /** Starts the app with the backend up and shows the find tab's page: 0 news (where it opens), 1 discover, 2 comments. */
    private static FragmentActivity findTabPage(int page) throws Exception {
        backend();
        FragmentActivity main = (FragmentActivity) AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(2).select();
        AppHost.idle(500);
        if (page > 0) {
            ((ViewPager2) find(main, FindFragment.class).getView().findViewById(R.id.viewPager)).setCurrentItem(page, false);
            AppHost.idle(500);
        }
        return main;
    }
}
