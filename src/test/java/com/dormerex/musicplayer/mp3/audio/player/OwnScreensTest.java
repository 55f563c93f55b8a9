package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.shownTexts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.session.MediaController;
import androidx.viewpager2.widget.ViewPager2;

import com.dormerex.musicplayer.mp3.audio.player.function.setting.DesktopWidgetActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.NetworkGuideActivity;
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetClassic;
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayer;
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayerSmall;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.awaitState;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.controller;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.onController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.BindException;
import java.util.List;

import app.controller.base.BaseControllerActivity;
import app.folder.PlaylistFragment;
import app.home.MusicTabsFragment;
import app.media3.TrackModel;
import app.search.SearchActivity;
import backend.LocalBackend;
import prefs.PreferenceStore;
import ui.binding.BannerAdsBinding;

/**
 * The app's own screens off the main path: the rating sheet and the update check, the offline guide and
 * the song search, the home-screen widgets and their pinning, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnScreensTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    /** This sandbox's copy of the backend gives the port back for the next class's. */
    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    /** The app's backend on this machine. */
    private static void backend() throws IOException {
        try {
            LocalBackend.start();
        } catch (BindException servedAlready) {
            // an earlier test class's copy (another Robolectric sandbox in this JVM) already serves the port
        }
    }

    /** The host's network: the device is online. */
    private static void online() throws IOException {
        backend();
        AppHost.online();
    }

    /**
     * The user has allowed full-screen notifications: else MainActivity's full-screen guide comes first on the
     * install days it picks (those divisible by 7 among them; the host's install time is the epoch, so on
     * Thursdays) and the sheet waits behind it.
     */
    @Test
    @Config(shadows = HostFullScreenIntents.class)
    public void ratingSheetShowsOnAnOnlineStartAndThePickedStarsLight() throws Exception {
        online();
        // The remote config's switch for the review prompt, as the config service stores it. With no playback
        // time and no playlists, the rule that prompts is the install age (the host's package record is not new).
        MMKV.defaultMMKV().encode("evaluate_switch", "1");
        AppHost.startApp();
        Dialog sheet = null;
        for (int i = 0; i < 150 && !(sheet instanceof com.app.raise.base.BaseDialog); i++) {
            AppHost.idle(100);
            Thread.sleep(20);
            sheet = ShadowDialog.getLatestDialog();
        }
        assertTrue(String.valueOf(sheet), sheet instanceof com.app.raise.base.BaseDialog && sheet.isShowing());
        assertEquals(1, PreferenceStore.getInt("in_app_review_state_times", 0));

        assertTrue(sheet.findViewById(app.base.R.id.imageView_star_4).performClick());
        int[] stars = {app.base.R.id.imageView_star_1, app.base.R.id.imageView_star_2, app.base.R.id.imageView_star_3,
                app.base.R.id.imageView_star_4, app.base.R.id.imageView_star_5};
        for (int i = 0; i < stars.length; i++) {
            assertEquals("star " + (i + 1), i < 4, sheet.findViewById(stars[i]).isSelected());
        }
    }

    @Test
    public void updateCheckFromSettingsSaysTheAppIsUpToDate() throws Exception {
        online();
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.actionRow).performClick();
        String expected = main.getString(R.string.already_latest_version);
        AppHost.waitUntil(() -> ShadowToast.showedToast(expected));
    }

    @Test
    public void offlineStartShowsTheNetworkGuideWhichLeadsToTheNetworkSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.startApp();
        Intent guideIntent = null;
        for (int i = 0; i < 50 && guideIntent == null; i++) {
            AppHost.idle(100);
            Thread.sleep(20);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null
                        && NetworkGuideActivity.class.getName().equals(next.getComponent().getClassName())) {
                    guideIntent = next;
                }
            }
        }
        assertNotNull(guideIntent);
        ActivityController<NetworkGuideActivity> shown = Robolectric.buildActivity(NetworkGuideActivity.class, guideIntent).setup();
        NetworkGuideActivity guide = shown.get();
        assertTrue(NetworkGuideActivity.isShowing);
        guide.findViewById(R.id.network_guide_go).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(guide.isFinishing());
        // The system destroys the finished guide; a later start may show it again.
        shown.pause().stop().destroy();
        assertFalse(NetworkGuideActivity.isShowing);
    }

    @Test
    // A phone's screen: at Robolectric's default 320x470 the library tabs' pager gets no room and makes no page.
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void searchFromThePlaylistPageFindsSongsByWord() throws Exception {
        backend();
        Application app = RuntimeEnvironment.getApplication();
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(0).select();
        AppHost.idle(500);
        ViewPager2 pages = find((FragmentActivity) main, MusicTabsFragment.class).getView().findViewById(R.id.pager);
        pages.setCurrentItem(1, false);
        PlaylistFragment playlists = null;
        for (int i = 0; i < 50 && playlists == null; i++) {
            AppHost.idle(100);
            Thread.sleep(20);
            try {
                playlists = find((FragmentActivity) main, PlaylistFragment.class);
            } catch (AssertionError notYet) {
                // the page is not made yet
            }
        }
        assertNotNull(playlists);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        assertTrue(playlists.getView().findViewById(R.id.middle_panel).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        SearchActivity search = (SearchActivity) AppHost.start(opened);
        AppHost.idle(500);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("tide");
        View list = search.findViewById(R.id.recycler_view);
        try {
            AppHost.waitUntil(() -> shownTexts(list).contains("Slow Tide") && !shownTexts(list).contains("Lighthouse"));
        } catch (AssertionError shownBelow) {
        }
        List<String> shown = shownTexts(list);
        assertTrue(shown.toString(), shown.contains("Slow Tide") && !shown.contains("Lighthouse"));
    }

    /**
     * The host's widget service as Android runs it: an update addressed to a provider reaches each of its placed
     * widgets (Robolectric's widget manager takes updates by widget id only).
     */
    @Implements(AppWidgetManager.class)
    public static class HostAppWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /** Songs on the device, scanned at the start, play; the widgets show the song and their buttons pause and skip. */
    @Test
    @Config(shadows = {HostAppWidgetManager.class, HostMediaScanner.class})
    public void widgetShowsThePlayingSongAndItsButtonsPauseAndSkip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        PlaybackTest.putOnDevice("Golf", "Hotel");
        Activity main = AppHost.startApp();
        int widgetId = widgets.createWidget(AppWidgetClassic.class, R.layout.card_app_widget_classic);
        int smallId = widgets.createWidget(AppWidgetRecordPlayerSmall.class, R.layout.widget_record_player_small);
        int recordId = widgets.createWidget(AppWidgetRecordPlayer.class, R.layout.app_widget_player_record);
        List<TrackModel> songs = PlaybackTest.scannedSongs(2);
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, false, false, null);
        awaitState(() -> controller().getPlayWhenReady() && controller().getMediaItemCount() == 2);
        AppHost.waitUntil(() -> "Golf".contentEquals(((TextView) widgets.getViewFor(widgetId).findViewById(R.id.title)).getText()));
        View view = widgets.getViewFor(widgetId);
        assertEquals("Golf", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals("Golf", ((TextView) widgets.getViewFor(smallId).findViewById(R.id.song_name)).getText().toString());
        assertEquals("Golf", ((TextView) widgets.getViewFor(recordId).findViewById(R.id.title)).getText().toString());

        assertTrue(view.findViewById(R.id.play_pause).performClick());
        awaitState(() -> !controller().getPlayWhenReady());
        assertEquals(0, (int) onController(MediaController::getCurrentMediaItemIndex));
        assertTrue(widgets.getViewFor(widgetId).findViewById(R.id.next).performClick());
        awaitState(() -> controller().getCurrentMediaItemIndex() == 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void desktopWidgetScreenPinsTheShownWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setRequestPinAppWidgetSupported(true); // the launcher takes pinned widgets
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        main.findViewById(R.id.itemThird).performClick();
        AppHost.idle(500);
        DesktopWidgetActivity screen = (DesktopWidgetActivity) AppHost.start(shadowOf(app).getNextStartedActivity());
        ((BannerAdsBinding) screen.getViewBinding()).shapeTextView.performClick();
        AppHost.idle(500);
        ComponentName small = new ComponentName(app, AppWidgetRecordPlayerSmall.class);
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(small).length);

        // A widget already placed is not pinned again: the screen says so.
        ((BannerAdsBinding) screen.getViewBinding()).shapeTextView.performClick();
        AppHost.idle(500);
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.widgetExists)));
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(small).length);
    }
}
