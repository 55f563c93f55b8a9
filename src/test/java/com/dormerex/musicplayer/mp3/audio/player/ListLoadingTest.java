package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.discover.CommentFragment;
import app.discover.NewsFragment;
import app.home.FindFragment;
import app.home.ShortFragment;
import app.home.list.VideoListAdapter;
import backend.LocalBackend;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading states that end: online lists page on and their refresh circles stop. (A feedback send's result
 * is checked in FeedbackTest, the scan screen's count-up and close in LibraryTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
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
}
