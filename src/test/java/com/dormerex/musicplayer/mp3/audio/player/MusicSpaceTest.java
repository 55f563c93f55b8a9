package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.waitUntil;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MusicTabsFragment;
import app.home.SettingFragment;
import app.library.MediaLibrary;
import app.media3.TrackModel;
import app.playlist4.DaoAccessors;
import app.util2.GlobalKt;

import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity;
import androidx.viewpager2.widget.ViewPager2;
import app.ads2.AdConfigCache;
import app.selection.SimpleListFragment;
import app.ui.dialog.MessageDialog;
import ui.binding.ShapeTextPairBinding;
import app.selection.SelectableListFragment;
import com.google.android.material.tabs.TabLayout;

import host.MediaStoreProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The music space screens from the app's start, on audio the host's media provider (host.MediaStoreProvider) holds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class, qualifiers = "w411dp-h891dp")
public class MusicSpaceTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    /**
     * After a scan of two songs (12,000,000 and 2,000,000 bytes; 200 s and 180 s), the home tab's storage
     * button opens the music space, which lists the library's audio grouped as SpaceViewModel groups it:
     * hi-res (45% of all), never heard (none: hidden size), big files (over 10 MiB) and normal (all less 1 MiB per
     * whole minute of playing time).
     */
    @Test
    public void spaceScreenShowsTheLibrarysRoomByGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = startWithTwoSongs(app);

        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started so far are behind the main screen
        }
        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        tabs.getTabAt(0).select();
        AppHost.idle(500);
        find((FragmentActivity) main, MusicTabsFragment.class).getView().findViewById(R.id.tab_button_left).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MusicSpaceActivity.class.getName(), open.getComponent().getClassName());
        Activity space = AppHost.start(open);
        RecyclerView list = space.findViewById(R.id.rv_space);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                && texts(list).contains(GlobalKt.formatFileSize(12_000_000L)));
        AppHost.idle(200);
        List<String> rows = texts(list);
        String hiRes = GlobalKt.formatFileSize(14_000_000L * 45 / 100);
        String big = GlobalKt.formatFileSize(12_000_000L);
        String normal = GlobalKt.formatFileSize(14_000_000L - 6 * 1024 * 1024);
        assertTrue(rows.toString(), rows.indexOf(hiRes) >= 0 && rows.indexOf(hiRes) < rows.indexOf(big));
        list.scrollToPosition(3);
        AppHost.idle(200);
        assertTrue(texts(list).toString(), texts(list).indexOf(big) < texts(list).indexOf(normal));
        assertTrue(rows.toString(), rows.contains(app.getString(R.string.space_recent_music))
                && rows.contains(app.getString(R.string.space_big_files)));
        // the header: the item count, then the room all audio takes
        TextView used = space.findViewById(R.id.tv_eqright_07c3);
        waitUntil(() -> GlobalKt.formatFileSize(14_000_000L).equals(used.getText().toString()));
        assertTrue(((TextView) space.findViewById(R.id.tv_used_size)).getText().toString().endsWith(" 4"));
    }

    /**
     * The listing: the big-files section's manage screen lists the library's files over 10 MB with their
     * folder and size. A section tap reaches this screen through the storage_inter interstitial (ConsentAdsTest
     * follows that tap), so the test starts the screen with the intent that tap builds (MultiActionCallback
     * kind 1: the section's id, 3 for big files).
     */
    @Test
    public void bigFilesPageListsTheLargeFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = startWithTwoSongs(app);
        File music = new File(app.getExternalFilesDir(null), "Music");

        Activity manage = AppHost.start(new Intent(app, SpaceManageActivity.class).putExtra("sectionId", 3));
        ViewPager2 pages = manage.findViewById(R.id.vp_page);
        assertEquals(1, pages.getCurrentItem());
        SelectableListFragment bigFiles = null;
        for (Fragment fragment : ((FragmentActivity) manage).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectableListFragment && ((SelectableListFragment) fragment).currentMode == 0L) {
                bigFiles = (SelectableListFragment) fragment;
            }
        }
        View page = bigFiles.getView();
        waitUntil(() -> texts(page).contains("Alpha"));
        String entry = music.getAbsolutePath() + " " + GlobalKt.formatFileSize(12_000_000L);
        assertTrue(texts(page).toString(), texts(page).contains(entry) && !texts(page).contains("Beta"));
    }

    /**
     * Deleting: on the big-files page the user ticks a file and taps the bottom bar (ActionDispatcher kind
     * 5); that tap goes on through the delete_inter interstitial (offline, at once, as no ad can load). The app asks
     * the system to delete the file
     * (the host's confirmation screen); on the user's yes the file is gone from disk and from the page, and the app
     * reports the room freed.
     */
    @Test
    public void bigFilesPageDeletesTheChosenFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = startWithTwoSongs(app);
        File music = new File(app.getExternalFilesDir(null), "Music");
        File alpha = new File(music, "alpha.mp3");

        Activity manage = AppHost.start(new Intent(app, SpaceManageActivity.class).putExtra("sectionId", 3));
        SelectableListFragment bigFiles = bigFilesPage(manage);
        View page = bigFiles.getView();
        waitUntil(() -> texts(page).contains("Alpha"));
        RecyclerView rows = page.findViewById(R.id.recycler_view_065d);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Alpha")) {
                rows.getChildAt(i).performClick();
            }
        }
        View bottomBar = page.findViewById(R.id.bottom_bar);
        waitUntil(bottomBar::isShown);
        bottomBar.performClick();
        waitUntil(() -> shadowOf(manage).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest ask = shadowOf(manage).getLastIntentSenderRequest();
        Intent confirm = shadowOf(PendingIntent.getActivity(app, 0, new Intent(MediaStoreProvider.DELETE_REQUEST),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE)).getSavedIntent();
        assertEquals(1, confirm.getClipData().getItemCount());
        app.getContentResolver().delete(confirm.getClipData().getItemAt(0).getUri(), null, null);
        shadowOf(manage).callOnActivityResult(ask.requestCode, Activity.RESULT_OK, null);

        waitUntil(() -> !texts(page).contains("Alpha"));
        assertFalse(alpha.exists());
        assertTrue(new File(music, "beta.mp3").exists());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String freed = app.getString(R.string.delete_tracks_message, "1", GlobalKt.formatFileSize(12_000_000L));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(freed));
    }

    /**
     * A WAV in the library, tapped on the manage page's compress list, opens the compress screen with WAV
     * chosen; its start button (ClickActionHandler kind 4) goes on through the compress_inter interstitial (offline,
     * at once). The app converts the WAV to FLAC
     * in its my_audio folder through Android's media extractor and codecs; the host's part stands in for them here:
     * its extractor hands over the WAV's PCM and its FLAC encoder (no shadow or served package encodes FLAC) writes
     * one byte for each eight it takes. The result dialog names the song and the room saved, and the output is
     * smaller. "Keep both" saves the converted file to the device's downloads and keeps the original.
     */
    @Test
    public void compressScreenConvertsAWavToASmallerFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CompressSetActivity compress = compressTheWav(app);
        File wav = new File(new File(app.getExternalFilesDir(null), "Music"), "gamma.wav");
        File output = new File(app.getFilesDir(), "my_audio/gamma.flac");
        long compressed = output.length();
        assertTrue(compressed + " of " + wav.length(), compressed > 0 && compressed < wav.length() / 4);
        List<String> result = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(result.toString(), result.contains("Gamma") && result.contains(
                app.getString(R.string.save_size, GlobalKt.formatFileSize(wav.length() - compressed))));

        // "keep both": the converted file is saved to the device's downloads (the media store records it) and the
        // compress screen closes; the original stays
        MessageDialog done = (MessageDialog) ShadowDialog.getLatestDialog();
        ((ShapeTextPairBinding) done.getBinding()).shapeTextFirst.performClick();
        waitUntil(compress::isFinishing);
        List<String> saved = mediaPaths(app, MediaStore.Files.getContentUri("external"), "gamma.flac");
        assertEquals(saved.toString(), 1, saved.size());
        assertEquals(compressed, new File(saved.get(0)).length());
        assertFalse(output.exists());
        assertTrue(wav.exists());
    }

    /**
     * Delete the original: the result dialog's other button asks the system to delete the original
     * (the host's confirmation screen); on the user's yes the WAV is gone from disk and from the media store, and
     * the converted file is saved to the downloads as with "keep both".
     */
    @Test
    public void compressResultDeletesTheOriginalWhenChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CompressSetActivity compress = compressTheWav(app);
        File wav = new File(new File(app.getExternalFilesDir(null), "Music"), "gamma.wav");

        MessageDialog done = (MessageDialog) ShadowDialog.getLatestDialog();
        ((ShapeTextPairBinding) done.getBinding()).shapeTextSecond.performClick();
        waitUntil(() -> shadowOf(compress).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest ask = shadowOf(compress).getLastIntentSenderRequest();
        Intent confirm = shadowOf(PendingIntent.getActivity(app, 0, new Intent(MediaStoreProvider.DELETE_REQUEST),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE)).getSavedIntent();
        assertEquals(1, confirm.getClipData().getItemCount());
        app.getContentResolver().delete(confirm.getClipData().getItemAt(0).getUri(), null, null);
        shadowOf(compress).callOnActivityResult(ask.requestCode, Activity.RESULT_OK, null);

        waitUntil(compress::isFinishing);
        assertFalse(wav.exists());
        assertTrue(mediaPaths(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "gamma.wav").isEmpty());
        assertEquals(1, mediaPaths(app, MediaStore.Files.getContentUri("external"), "gamma.flac").size());
    }

    /**
     * Starts the app with a WAV (Gamma) and an MP3 scanned into the library, sets up the host's codecs, opens the
     * compress screen from the manage page's compress list, taps its start button and waits for the result dialog.
     */
    private static CompressSetActivity compressTheWav(Application app) throws Exception {
        CompressSetActivity compress = openTheWavCompress(app);
        // the interstitial gate acts only once the ad configs loaded at the start are in
        waitUntil(() -> AdConfigCache.findWrapper("compress_inter") != null);
        compress.findViewById(R.id.tv_compress_start).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Gamma"));
        return compress;
    }

    /** Choosing MP3 for the WAV turns the WAV choice off and picks the normal quality (the re-encode's 192 kbps). */
    @Test
    public void mp3ChoiceForTheWavPicksTheNormalQuality() throws Exception {
        CompressSetActivity compress = openTheWavCompress(RuntimeEnvironment.getApplication());
        compress.findViewById(R.id.compress_set_radio).performClick();
        assertFalse(((CompoundButton) compress.findViewById(R.id.rb_wav)).isChecked());
        assertTrue(((CompoundButton) compress.findViewById(R.id.rb_normal_quality)).isChecked());
    }

    /** The compress screen opened from the manage page's compress list for the WAV (Gamma), WAV chosen. */
    private static CompressSetActivity openTheWavCompress(Application app) throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity main = AppHost.startApp();
        waitUntil(() -> MediaLibrary.Companion.getInstance() != null && MediaLibrary.Companion.getInstance().getScanned());
        File music = new File(app.getExternalFilesDir(null), "Music");
        music.mkdirs();
        File wav = AppHost.silentWav(new File(music, "gamma.wav"));
        addAudio(app, new File(music, "alpha.mp3"), "Alpha", 1, 200_000, 12_000_000);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, wav.getAbsolutePath());
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, wav.getName());
        row.put(MediaStore.Audio.Media.TITLE, "Gamma");
        row.put(MediaStore.Audio.Media.ARTIST, "Ann");
        row.put(MediaStore.Audio.Media.DURATION, 60_000L);
        row.put(MediaStore.Audio.Media.SIZE, wav.length());
        row.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav");
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        scan(app, main);
        // the host's media extractor, its raw PCM decoder (passing the samples on) and FLAC encoder
        MediaFormat pcm = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 8000, 1);
        pcm.setLong(MediaFormat.KEY_DURATION, 60_000_000L);
        byte[] samples = java.nio.file.Files.readAllBytes(wav.toPath());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(wav.getAbsolutePath()), pcm,
                java.util.Arrays.copyOfRange(samples, 44, samples.length));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_FLAC, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (in, out) -> {
                    byte[] taken = new byte[in.remaining()];
                    in.get(taken);
                    out.put(taken, 0, taken.length / 8);
                }));

        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started so far are behind the main screen
        }
        Activity manage = AppHost.start(new Intent(app, SpaceManageActivity.class).putExtra("sectionId", 1));
        SimpleListFragment compressList = find((FragmentActivity) manage, SimpleListFragment.class);
        View page = compressList.getView();
        waitUntil(() -> texts(page).contains("Gamma"));
        RecyclerView rows = page.findViewById(R.id.recycler_view_065d);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Gamma")) {
                rows.getChildAt(i).findViewById(R.id.tv_path).performClick();
            }
        }
        Intent open = shadowOf(app).getNextStartedActivity();
        while (open != null && !CompressSetActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(app).getNextStartedActivity(); // a screen the scan started late
        }
        assertTrue("the compress screen did not open", open != null);
        CompressSetActivity compress = (CompressSetActivity) AppHost.start(open);
        waitUntil(() -> compress.getSong() != null && texts(compress.getWindow().getDecorView()).contains("Gamma"));
        assertTrue(((CompoundButton) compress.findViewById(R.id.rb_wav)).isChecked());
        return compress;
    }

    /** The paths of the media store's items of this name in the collection. */
    private static List<String> mediaPaths(Application app, android.net.Uri collection, String name) {
        List<String> paths = new ArrayList<>();
        try (Cursor files = app.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[]{name}, null)) {
            while (files.moveToNext()) {
                paths.add(files.getString(0));
            }
        }
        return paths;
    }

    private static SelectableListFragment bigFilesPage(Activity manage) {
        for (Fragment fragment : ((FragmentActivity) manage).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectableListFragment && ((SelectableListFragment) fragment).currentMode == 0L) {
                return (SelectableListFragment) fragment;
            }
        }
        throw new AssertionError("no big-files page");
    }

    /** The settings tab's scan entry, its conditions screen and the loading screen's scan, as LibraryTest runs it. */
    private static void scan(Application app, Activity main) throws Exception {
        SettingFragment settings = find((FragmentActivity) main, SettingFragment.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        tabs.getTabAt(4).select();
        AppHost.idle(500);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started so far are behind the main screen
        }
        settings.getView().findViewById(R.id.itemFirst).performClick();
        Activity conditionScreen = AppHost.start(shadowOf(app).getNextStartedActivity());
        conditionScreen.findViewById(R.id.content_panel).performClick();
        AppHost.idle(100);
        Activity scanning = AppHost.start(shadowOf(app).getNextStartedActivity());
        waitUntil(() -> liveTracks(app).size() >= 2);
        // the loading screen counts the found songs up and closes; the main screen's sheet offering them is closed with back
        waitUntil(scanning::isFinishing);
        AppHost.idle(500);
        ShadowDialog.getLatestDialog().onBackPressed();
    }

    private static List<TrackModel> liveTracks(Application app) {
        return offMain(() -> {
            List<TrackModel> live = new ArrayList<>();
            for (TrackModel track : DaoAccessors.getHistoryDao(app).getAll()) {
                if (track.status == 1) {
                    live.add(track);
                }
            }
            return live;
        });
    }

    /** Starts the app over the host's media provider and scans two songs into the library: Alpha (12 MB), Beta (2 MB). */
    private static Activity startWithTwoSongs(Application app) throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity main = AppHost.startApp();
        waitUntil(() -> MediaLibrary.Companion.getInstance() != null && MediaLibrary.Companion.getInstance().getScanned());
        File music = new File(app.getExternalFilesDir(null), "Music");
        addAudio(app, new File(music, "alpha.mp3"), "Alpha", 1, 200_000, 12_000_000);
        addAudio(app, new File(music, "beta.mp3"), "Beta", 2, 180_000, 2_000_000);
        scan(app, main);
        return main;
    }

    private static void addAudio(Application app, File file, String title, long id, long durationMs, long size)
            throws Exception {
        AppHost.addAudio(app, file, title, "Ann", 1L, "First " + id, 10 + id, durationMs, size);
    }

}
