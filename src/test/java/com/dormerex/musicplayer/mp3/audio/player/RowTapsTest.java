/*
 * Drives three user flows under Robolectric: a news page's recommended list, removing a folder
 * from the ignored list, and picking a cover photo in the tag editor. Each test starts the app
 * through AppHost and drains the activities that start queued, so the next intent read belongs to
 * the tap under test. Robolectric only records started intents, so each screen is reached by
 * clicking a view and then building the recorded intent with AppHost.start. The shared tap helper
 * climbs from the view showing a text to the nearest ancestor that has a click listener. The app
 * is stopped after each test, and the local backend once after the class.
 */
package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.addAudio;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.controller.base.BaseControllerActivity;
import app.discover.NewsFragment;
import app.library.MediaLibrary;
import app.lyrics2.SongOperateDialog;
import app.media3.TrackModel;
import app.playlist4.DaoAccessors;
import app.util.FolderExclusions;
import backend.LocalBackend;
import ui.binding.EditTagBinding;
import ui.binding.NowPlayingBinding;

import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.NewsWebActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongModifyActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.google.android.material.tabs.TabLayout;

import host.MediaStoreProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.BindException;

import javax.imageio.ImageIO;

/** Taps of the news page's recommended news, the ignored-folders screen's rows and the tag editor's cover. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class, qualifiers = "w411dp-h891dp")
public class RowTapsTest {

    /**
     * Runs after every test, so each test reaches its screens from its own startApp call.
     */
    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    /**
     * Runs once after the whole class, because the backend that the news test starts is not
     * stopped inside that test.
     */
    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    /** A news page lists the backend's other news under the article; tapping one opens its page. */
    @Test
    public void recommendedNewsOpensItsPage() throws Exception {
        // A BindException means the port is already served, so the test goes on against that
        // server; the titles asserted below must match what it serves.
        try {
            LocalBackend.start();
        } catch (BindException servedAlready) {
            // an earlier test class's copy serves the port
        }
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = (FragmentActivity) AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(2).select();
        AppHost.idle(500);
        View news = find(main, NewsFragment.class).getView();
        waitUntil(() -> texts(news).contains("Festival line-up announced"));
        // getNextStartedActivity pops the oldest queued intent, so emptying the queue here makes
        // the intent read after the tap the one that the tap started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        tap(news, "Festival line-up announced");
        Activity page = AppHost.start(shadowOf(app).getNextStartedActivity());
        RecyclerView recommended = page.findViewById(R.id.wvp_list);
        waitUntil(() -> texts(recommended).contains("A new album from The Harbour"));
        tap(recommended, "A new album from The Harbour");
        // The tapped recommendation must start NewsWebActivity with a webUrl extra that points at
        // the second news item's path on the local backend.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/n2", opened.getStringExtra("webUrl"));
    }

    /** A folder tapped on the ignored-folders screen and confirmed leaves the list; the next scan takes its songs in. */
    @Test
    public void removedIgnoredFolderIsScannedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers MediaStoreProvider under the "media" authority, so the app's media queries
        // reach the provider that addAudio fills.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity main = AppHost.startApp();
        // Waits for the first library scan to finish before the song is added, so the song can
        // only come in through a later scan.
        waitUntil(() -> MediaLibrary.Companion.getInstance() != null && MediaLibrary.Companion.getInstance().getScanned());
        File folder = new File(app.getExternalFilesDir(null), "Ignored");
        // The song lies inside the folder that is excluded next, so a scan that honours the
        // exclusion leaves it out.
        addAudio(app, new File(folder, "oscar.mp3"), "Oscar", "Ann", 1, "First", 11, 200_000, 3_000_000);
        FolderExclusions.addExcludedFolder(folder.getAbsolutePath());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        // On the settings tab, itemFirst opens the scanner conditions screen (see SettingsTest),
        // and its footer_row opens the ignored-folders screen.
        main.findViewById(R.id.itemFirst).performClick();
        Activity conditions = AppHost.start(shadowOf(app).getNextStartedActivity());
        conditions.findViewById(R.id.footer_row).performClick();
        Activity ignored = AppHost.start(shadowOf(app).getNextStartedActivity());
        View list = ignored.findViewById(R.id.recycler_view_0655);
        // Tapping the folder's row asks for confirmation in a dialog; the OK tap is made on the
        // latest dialog's decor view.
        tap(list, folder.getAbsolutePath());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.ok));
        // Both the stored exclusions and the shown list must lose the folder; checking only one
        // would miss a screen that is out of step with storage.
        assertFalse(FolderExclusions.getExcludedFolders().contains(folder.getAbsolutePath()));
        assertFalse(texts(list).contains(folder.getAbsolutePath()));
        // The click on content_panel starts an activity that is then launched by hand after a
        // short idle; the scan it leads to must take the song in.
        conditions.findViewById(R.id.content_panel).performClick();
        AppHost.idle(100);
        AppHost.start(shadowOf(app).getNextStartedActivity());
        // The history DAO is read through AppHost.offMain, and the wait ends only once a track
        // titled Oscar with status 1 is stored.
        waitUntil(() -> AppHost.offMain(() -> {
            for (TrackModel track : DaoAccessors.getHistoryDao(app).getAll()) {
                if (track.status == 1 && track.title.equals("Oscar")) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** The tag editor's cover opens the photo picker; the picked photo is shown as the cover. */
    @Test
    public void pickedPhotoBecomesTheEditorsCover() throws Exception {
        Activity main = AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        ((BaseControllerActivity<?, ?>) main).playTracks(PlaybackTest.librarySongs("Papa"), 0, 0L, true, true, null);
        // playTracks opens the player screen; its intent is launched by hand and the test waits
        // until a current track is set.
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(AppHost.nextStarted(app));
        waitUntil(() -> player.getCurrentTrack() != null);
        ((NowPlayingBinding) player.getViewBinding()).previousIcon.performClick(); // the song menu
        AppHost.idle(300);
        ((SongOperateDialog) ShadowDialog.getLatestDialog()).getBinding().fifthImage.performClick(); // edit the tags
        SongModifyActivity editor = (SongModifyActivity) AppHost.start(AppHost.nextStarted(app));
        EditTagBinding fields = (EditTagBinding) editor.getViewBinding();
        waitUntil(() -> "Papa".contentEquals(fields.albumInput.getText()));
        // performClick returns true only if leftIcon has a click listener; that click must start
        // the photo picker for a result.
        assertTrue(fields.leftIcon.performClick());
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        File photo = new File(app.getFilesDir(), "cover.png");
        // Writes a real 8×8 PNG file, so that the editor gets a decodable image at the picked Uri.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        Uri picked = Uri.fromFile(photo);
        // Hands the picker's request back to the editor as RESULT_OK, with the photo's file Uri as
        // the result data.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The editor records the shown cover as leftIcon's tag holding the Uri string; waitUntil
        // polls until it matches.
        waitUntil(() -> picked.toString().equals(fields.leftIcon.getTag()));
    }

    /** Taps the view showing the text, or the nearest one above it that takes taps (under root). */
    private static void tap(View root, String text) {
        View view = AppHost.findText(root, text);
        assertNotNull(text, view);
        // The loop stops at the first view with click listeners or at root; root itself is never
        // tapped, so a text with no clickable ancestor below root fails the assert.
        while (view != root && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(text, view != root && view.performClick());
        // Gives the click's posted work 200 ms to run before the caller reads what it started.
        AppHost.idle(200);
    }
}
