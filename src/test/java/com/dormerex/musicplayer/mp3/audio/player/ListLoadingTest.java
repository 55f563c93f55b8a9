package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.discover.CommentFragment;
import app.discover.NewsFragment;
import app.home.FindFragment;
import app.home.ShortFragment;
import app.home.list.VideoListAdapter;
import app.library.MediaLibrary;
import backend.LocalBackend;
import host.MediaStoreProvider;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loading states that end (issue 33): online lists page on and their refresh circles stop, a feedback send shows its
 * result, the scan screen shows what it found and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class, qualifiers = "w411dp-h891dp")
public class ListLoadingTest {

    @After
    public void stopApp() throws InterruptedException {
        LocalBackend.pageSize = 10;
        AppHost.stopApp();
    }

    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    /**
     * One row a page: the shorts tab's refresh circle stops and a swipe brings its next page; the news and comments
     * pages go on past their first page; a song's comments page goes on to its second, its empty view hidden.
     */
    @Test
    public void listsPageOnAndTheShortsRefreshCircleStops() throws Exception {
        LocalBackend.start();
        LocalBackend.pageSize = 1;
        FragmentActivity main = (FragmentActivity) AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        List<String> stuck = new ArrayList<>();

        tabs.getTabAt(1).select();
        AppHost.idle(1000); // the tab's first showing reloads its list after half a second
        View shorts = find(main, ShortFragment.class).getView();
        RecyclerView videos = shorts.findViewById(2131363405);
        SwipeRefreshLayout circle = shorts.findViewById(2131363485);
        AppHost.waitUntil(() -> videos.getChildCount() > 0);
        check(stuck, "shorts circle", () -> !circle.isRefreshing());
        drag(videos, -400);
        check(stuck, "shorts page 2", () -> ((VideoListAdapter) videos.getAdapter()).items.size() == 2);

        tabs.getTabAt(2).select();
        AppHost.idle(500);
        View news = find(main, NewsFragment.class).getView();
        check(stuck, "news page 2", () -> texts(news).contains("A new album from The Harbour"));
        ((ViewPager2) find(main, FindFragment.class).getView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        AppHost.idle(500);
        View comments = find(main, CommentFragment.class).getView();
        check(stuck, "comments page 2", () -> texts(comments).contains("This one takes me home"));

        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        RecyclerView rows = comments.findViewById(2131363409);
        assertTrue(tap(rows.getChildAt(0)));
        Activity song = AppHost.start(shadowOf(app).getNextStartedActivity());
        RecyclerView thread = song.findViewById(2131363409);
        // the song's comment, then on its second page the reply (c1 and r1 on song 1, c2 and r2 on song 6); no empty view
        check(stuck, "song comments page 2", () -> (texts(thread).contains("Same here, every single morning")
                || texts(thread).contains("The bridge gets me every time")) && !song.findViewById(2131363033).isShown());
        assertEquals("[]", stuck.toString());
    }

    /** A sent feedback entry shows the backend's answer: the thanks dialog, whose OK closes the screen. */
    @Test
    public void sentFeedbackShowsItsResult() throws Exception {
        LocalBackend.start();
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.itemFourth).performClick();
        AppHost.idle(500);
        Activity feedback = AppHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) feedback.findViewById(2131362608)).setText("The queue forgets its order");
        Thread.sleep(600); // the button takes one tap per half second of wall-clock time
        feedback.findViewById(2131363847).performClick();
        String thanks = feedback.getString(2131952661);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(thanks));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View ok = withText(dialog.getWindow().getDecorView(), feedback.getString(R.string.ok));
        assertTrue(ok.performClick());
        assertTrue(feedback.isFinishing());
    }

    /** The scan's loading screen shows the number and path of the song it found, then closes by itself. */
    @Test
    public void scanScreenShowsAFoundSongAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity main = AppHost.startApp();
        AppHost.waitUntil(() -> MediaLibrary.Companion.getInstance() != null && MediaLibrary.Companion.getInstance().getScanned());
        File song = new File(new File(app.getExternalFilesDir(null), "Music"), "alpha.mp3");
        AppHost.addAudio(app, song, "Alpha", "Ann", 1, "First", 11, 200_000, 3_000_000);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.itemFirst).performClick();
        Activity conditions = AppHost.start(shadowOf(app).getNextStartedActivity());
        conditions.findViewById(R.id.content_panel).performClick();
        AppHost.idle(100);
        Activity loading = AppHost.start(shadowOf(app).getNextStartedActivity());
        AppHost.waitUntil(loading::isFinishing);
        assertEquals("1", ((TextView) loading.findViewById(2131363774)).getText().toString());
        assertEquals(song.getAbsolutePath(), ((TextView) loading.findViewById(2131363776)).getText().toString());
    }

    /** Adds the name to stuck when the condition isn't met in the time AppHost.waitUntil gives it. */
    private static void check(List<String> stuck, String name, java.util.function.BooleanSupplier condition)
            throws InterruptedException {
        try {
            AppHost.waitUntil(condition);
        } catch (AssertionError timedOut) {
            stuck.add(name);
        }
    }

    /** A finger drawn dy pixels down (up when negative) from a third of the view's height, then lifted. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 3f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppHost.idle(1000);
    }

    /** Taps the first view of the row that listens for taps. */
    private static boolean tap(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (tap(((android.view.ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The first view under root that shows the text. */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
