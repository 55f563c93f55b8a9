package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.texts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.waitUntil;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.offMain;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.addAudio;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.session.MediaController;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.SettingFragment;
import app.folder.SongFragment;
import app.folder.AlbumListFragment;
import app.folder.ArtistListFragment;
import app.folder.FolderFragment;
import app.home.MusicTabsFragment;
import androidx.viewpager2.widget.ViewPager2;
import app.detail.BaseDetailActivity;
import app.library.MediaControllerProvider;
import app.library.MediaLibrary;
import app.media3.TrackModel;
import app.playlist4.DaoAccessors;
import app.util.FolderExclusions;

import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.AlbumDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.ArtistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.FolderDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerIgnoreFolderActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity;

import com.google.android.material.tabs.TabLayout;

import host.MediaStoreProvider;

import prefs.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The library's jobs from the app's start, on audio the host's media provider (host.MediaStoreProvider) holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class, qualifiers = "w411dp-h1600dp")
public class LibraryTest {

    /**
     * Music arrives on the device after the start. The user opens the settings tab's scan entry, starts the
     * scan on the scan conditions screen, and the loading screen scans: the songs that meet the default conditions
     * (60 s, 100 KiB) land in the database with their artist, album, duration and folder, a 30-second jingle does
     * not. The home tab's songs list shows them, and the list header's sort sheet reorders them. The
     * albums and artists tabs list their albums and artists with song counts, tapping an album opens its detail
     * screen, an artist its detail screen with its songs, and the folders tab's folder its songs. A folder picked on
     * the ignored-folders screen is left out of the next scan. (The jobs share
     * one start: a second start in the same sandbox meets the first one's media controller on a dead looper.)
     */
    @Test
    public void scannedSongsLandInTheDatabaseAndTheLibraryTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity main = AppHost.startApp();
        SettingFragment settings = AppHost.find((FragmentActivity) main, SettingFragment.class);
        // the start's own scan of the (still empty) device is over
        waitUntil(() -> MediaLibrary.Companion.getInstance() != null && MediaLibrary.Companion.getInstance().getScanned());

        File music = new File(app.getExternalFilesDir(null), "Music");
        addAudio(app, new File(music, "alpha.mp3"), "Alpha", "Ann", 1, "First", 11, 200_000, 3_000_000);
        addAudio(app, new File(music, "beta.mp3"), "Beta", "Bob", 2, "Second", 12, 180_000, 2_000_000);
        addAudio(app, new File(music, "jingle.mp3"), "Jingle", "Ann", 1, "First", 11, 30_000, 400_000);

        while (shadowOf(app).getNextStartedActivity() != null) {
            // activities the start asked for are behind the main screen now
        }
        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        tabs.getTabAt(4).select();
        AppHost.idle(500);
        settings.getView().findViewById(R.id.itemFirst).performClick();
        Intent conditions = shadowOf(app).getNextStartedActivity();
        assertEquals(ScannerConditionActivity.class.getName(), conditions.getComponent().getClassName());
        Activity conditionScreen = AppHost.start(conditions);
        conditionScreen.findViewById(R.id.content_panel).performClick();
        AppHost.idle(100);
        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(ScannerLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Activity scanning = AppHost.start(loading);

        waitUntil(() -> storedTitles(app).size() >= 2);
        // the loading screen counts the found songs up (number and path) and closes; the main screen's sheet offering
        // them is closed with back
        waitUntil(scanning::isFinishing);
        assertEquals("2", ((TextView) scanning.findViewById(2131363774)).getText().toString());
        assertTrue(((TextView) scanning.findViewById(2131363776)).getText().toString().startsWith(music.getAbsolutePath()));
        AppHost.idle(500);
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals("[Alpha, Beta]", storedTitles(app).toString());
        // each stored song carries the provider's artist, album, duration (s) and folder name
        assertEquals("[Alpha Ann First 200 Music, Beta Bob Second 180 Music]", storedRows(app).toString());

        // The home tab's songs list shows them.
        tabs.getTabAt(0).select();
        SongFragment songs = AppHost.find((FragmentActivity) main, SongFragment.class);
        waitUntil(() -> songs.songList.size() == 2);
        RecyclerView list = songs.getView().findViewById(R.id.fast_scroll_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle(500);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Alpha") && shown.contains("Beta") && !shown.contains("Jingle"));
        // each row with its artist
        assertTrue(shown.toString(), shown.contains("Ann") && shown.contains("Bob"));
        // the list header's sort entry opens the sort sheet; each order sorts the list by title as its label says
        sortBy(list, R.string.sort_by_name_desc);
        waitUntil(() -> titles(songs).equals(List.of("Beta", "Alpha")));
        assertEquals(1, PreferenceStore.getInt("song_sort_type", 0));
        sortBy(list, R.string.sort_by_name);
        waitUntil(() -> titles(songs).equals(List.of("Alpha", "Beta")));
        assertEquals(0, PreferenceStore.getInt("song_sort_type", 0));
        // tapping a row plays the list from that song
        clickRow(list, "Beta");
        waitUntil(() -> "Beta".equals(currentTitle()));

        // The albums tab lists the scanned songs' albums; tapping one opens its detail screen.
        ViewPager2 pages = AppHost.find((FragmentActivity) main, MusicTabsFragment.class).getView().findViewById(R.id.pager);
        pages.setCurrentItem(3, false);
        AppHost.idle(500);
        AlbumListFragment albums = AppHost.find((FragmentActivity) main, AlbumListFragment.class);
        waitUntil(() -> texts(albums.getView()).contains("Second"));
        assertEquals("[First, 1 songs, Second, 1 songs]", texts(albums.getView()).toString());
        clickRow(albums.getView(), "First");
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(11L, album.getLongExtra("key_album_id", 0));
        // and the artists tab their artists
        pages.setCurrentItem(4, false);
        AppHost.idle(500);
        ArtistListFragment artists = AppHost.find((FragmentActivity) main, ArtistListFragment.class);
        waitUntil(() -> texts(artists.getView()).contains("Bob"));
        assertEquals("[Ann, 1 songs, Bob, 1 songs]", texts(artists.getView()).toString());
        // tapping an artist opens its detail screen with the artist's songs
        clickRow(artists.getView(), "Ann");
        Intent artist = shadowOf(app).getNextStartedActivity();
        assertEquals(ArtistDetailActivity.class.getName(), artist.getComponent().getClassName());
        Activity artistScreen = AppHost.start(artist);
        waitUntil(() -> texts(artistScreen.getWindow().getDecorView()).contains("Alpha"));
        assertFalse(texts(artistScreen.getWindow().getDecorView()).contains("Beta"));
        // and the folders tab lists the scanned songs' folder; tapping it opens the folder's songs
        pages.setCurrentItem(2, false);
        AppHost.idle(500);
        FolderFragment folders = AppHost.find((FragmentActivity) main, FolderFragment.class);
        waitUntil(() -> texts(folders.getView()).contains("Music"));
        assertTrue(texts(folders.getView()).toString(), texts(folders.getView()).contains("2 songs"));
        clickRow(folders.getView(), "Music");
        Intent folder = shadowOf(app).getNextStartedActivity();
        assertEquals(FolderDetailActivity.class.getName(), folder.getComponent().getClassName());
        Activity folderScreen = AppHost.start(folder);
        waitUntil(() -> ((BaseDetailActivity<?>) folderScreen).items.size() >= 2);
        RecyclerView folderSongs = folderScreen.findViewById(R.id.songList);
        folderSongs.scrollToPosition(folderSongs.getAdapter().getItemCount() - 1);
        AppHost.idle(500);
        assertTrue(texts(folderSongs).toString(), texts(folderSongs).containsAll(List.of("Alpha", "Beta")));

        // A song deleted from the device leaves the library at the next scan.
        app.getContentResolver().delete(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                "_data = ?", new String[]{new File(music, "beta.mp3").getAbsolutePath()});
        conditionScreen.findViewById(R.id.content_panel).performClick();
        AppHost.idle(100);
        Activity rescanning = AppHost.start(shadowOf(app).getNextStartedActivity());
        waitUntil(() -> storedTitles(app).equals(new TreeSet<>(List.of("Alpha"))));
        waitUntil(rescanning::isFinishing);
        AppHost.idle(500);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the finished scan opened is behind the main screen now
        }

        // Ignored folders: the scan conditions screen's ignored-folders row opens its screen, the user picks the
        // Music folder and confirms, and the next scan keeps that folder's songs out of the library.
        conditionScreen.findViewById(R.id.footer_row).performClick();
        Intent ignoreIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ScannerIgnoreFolderActivity.class.getName(), ignoreIntent.getComponent().getClassName());
        Activity ignoreScreen = AppHost.start(ignoreIntent);
        clickRow(ignoreScreen.getWindow().getDecorView(), app.getString(R.string.add_ignored_folder));
        Intent picker = shadowOf(ignoreScreen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(ignoreScreen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(music)));
        AppHost.idle(200);
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.ok));
        AppHost.idle(200);
        assertEquals(java.util.Set.of(music.getAbsolutePath()), FolderExclusions.getExcludedFolders());
        // the screen lists the folder it stores
        assertTrue(texts(ignoreScreen.findViewById(R.id.recycler_view_0655)).contains(music.getAbsolutePath()));
        conditionScreen.findViewById(R.id.content_panel).performClick();
        AppHost.idle(100);
        Intent rescan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScannerLoadingActivity.class.getName(), rescan.getComponent().getClassName());
        AppHost.start(rescan);
        waitUntil(() -> storedTitles(app).isEmpty());
    }

    /** Picks the sort sheet's option labelled {@code option}, opened from the songs list's header. */
    private static void sortBy(RecyclerView list, int option) {
        list.scrollToPosition(1);
        AppHost.idle(200);
        list.findViewById(R.id.back_icon_081a).performClick();
        AppHost.idle(200);
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getContext().getString(option));
    }

    /** The songs tab's list, by title. */
    private static List<String> titles(SongFragment songs) {
        List<String> titles = new java.util.ArrayList<>();
        for (TrackModel song : songs.songList) {
            titles.add(song.title);
        }
        return titles;
    }

    /** The title of the media controller's current item, read on the controller's thread. */
    private static String currentTitle() {
        MediaController controller = MediaControllerProvider.getInstance().getController();
        if (controller.getApplicationLooper() == Looper.myLooper()) {
            return controller.getCurrentMediaItem() == null ? null
                    : String.valueOf(controller.getCurrentMediaItem().mediaMetadata.title);
        }
        FutureTask<String> read = new FutureTask<>(() -> controller.getCurrentMediaItem() == null ? null
                : String.valueOf(controller.getCurrentMediaItem().mediaMetadata.title));
        new Handler(controller.getApplicationLooper()).post(read);
        try {
            return read.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The stored live tracks as "title artist album duration folder" (read off the main thread). */
    private static TreeSet<String> storedRows(Application app) {
        return offMain(() -> {
            TreeSet<String> rows = new TreeSet<>();
            for (TrackModel track : DaoAccessors.getHistoryDao(app).getAll()) {
                if (track.status == 1) {
                    rows.add(track.title + " " + track.artist + " " + track.album + " " + track.duration + " "
                            + track.folderName);
                }
            }
            return rows;
        });
    }

    /** The titles of the live tracks in the app's database (read off the main thread, as Room requires). */
    private static TreeSet<String> storedTitles(Application app) {
        return offMain(() -> {
            TreeSet<String> titles = new TreeSet<>();
            for (TrackModel track : DaoAccessors.getHistoryDao(app).getAll()) {
                if (track.status == 1) {
                    titles.add(track.title);
                }
            }
            return titles;
        });
    }

    /** Clicks the row that shows the given text, as the user taps it. */
    private static void clickRow(View list, String text) {
        View view = AppHost.findText(list, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
