package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.shownTexts;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.find;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.offMain;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.addAudio;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.session.MediaController;
import androidx.viewpager2.widget.ViewPager2;

import app.controller.base.BaseControllerActivity;
import app.folder.PlaylistFragment;
import app.folder.SongFragment;
import app.home.MusicTabsFragment;
import app.library.MediaControllerProvider;
import app.library.MediaLibrary;
import app.media3.PlayListModel;
import app.media3.TrackModel;
import app.playlist4.DaoAccessors;
import ui.binding.SettingsPanelBinding;

import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ULikePlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongModifyActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongRemoveActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;
import app.lyrics2.SongCardHolder;
import app.lyrics2.SongOperateDialog;
import app.ui.dialog.BottomPromptDialog;
import app.ui.dialog.MessageDialog;
import ui.binding.EditDialogBinding;
import ui.binding.ShapeTextPairBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ui.binding.EditTagBinding;
import ui.binding.ShapeCheckableBinding;
import com.google.android.material.tabs.TabLayout;
import ui.binding.NowPlayingBinding;
import ui.binding.ScrollPanelBinding;

import host.MediaStoreProvider;

import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.onController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

/**
 * Playlists, favourites, batch operations, tag editing and deleting songs, each from the app's start, on songs the
 * host's media provider (host.MediaStoreProvider) holds and the app's scan brings into the library. Each test's songs
 * have titles of their own: the app's database (a singleton of the app) outlives one test in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostMediaScanner.class, qualifiers = "w411dp-h891dp")
public class PlaylistTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    /**
     * The playlists tab's add button makes a playlist and opens the batch screen, where two songs are chosen
     * and added; the playlist's screen lists them, plays them, renames the playlist, removes a song and deletes it.
     */
    @Test
    public void playlistIsCreatedFilledRenamedPlayedAndDeleted() throws Exception {
        Activity main = startWithSongs("Alpha", "Beta", "Gamma");
        Application app = RuntimeEnvironment.getApplication();
        ViewPager2 pages = find((FragmentActivity) main, MusicTabsFragment.class).getView().findViewById(R.id.pager);
        pages.setCurrentItem(1, false);
        AppHost.idle(500);
        PlaylistFragment playlists = find((FragmentActivity) main, PlaylistFragment.class);
        playlists.getView().findViewById(R.id.shape_container).performClick();
        Intent batchIntent = awaitStarted(BatchOperateActivity.class);
        long playlistId = batchIntent.getLongExtra("KHGbWl5+", -1);
        assertTrue(playlistId > 3);

        BatchOperateActivity batch = (BatchOperateActivity) AppHost.start(batchIntent);
        waitUntil(() -> shownTexts(batch.getWindow().getDecorView()).contains("Gamma"));
        clickRow(batch.getWindow().getDecorView(), "Alpha");
        clickRow(batch.getWindow().getDecorView(), "Gamma");
        ((SettingsPanelBinding) batch.getBinding()).rowOne.performClick(); // the add row
        Intent detailIntent = awaitStarted(PlayListDetailActivity.class);
        assertEquals(playlistId, detailIntent.getLongExtra("key_playlist_id", -1));
        waitUntil(() -> playlistTitles(app, playlistId).size() == 2);
        assertEquals("[Alpha, Gamma]", playlistTitles(app, playlistId).toString());
        // the playlists tab lists it, in a list tall enough to show it
        androidx.recyclerview.widget.RecyclerView made = playlists.getView().findViewById(R.id.recycler_view_0659);
        waitUntil(() -> made.getHeight() > 0 && shownTexts(made).contains("add music list"), () -> made.getHeight() + " " + shownTexts(made));

        PlayListDetailActivity detail = (PlayListDetailActivity) AppHost.start(detailIntent);
        waitUntil(() -> titles(detail.items).size() == 2, () -> titles(detail.items));
        assertEquals("[Alpha, Gamma]", new TreeSet<>(titles(detail.items)).toString());

        // play it: the list header's play button
        listHeader(detail).confirmButton.performClick();
        waitUntil(() -> controllerItems() == 2);

        // rename it: the menu's first entry asks for the name
        detail.findViewById(R.id.shareIcon).performClick();
        AppHost.idle(300);
        ((SongCardHolder) ShadowDialog.getLatestDialog()).getBinding().actionFirst.performClick();
        AppHost.idle(300);
        EditDialogBinding prompt = ((BottomPromptDialog) ShadowDialog.getLatestDialog()).getBinding();
        prompt.inputField.setText("Road trip");
        prompt.confirmButton.performClick();
        waitUntil(() -> playlistTitles(app, "Road trip").size() == 2);
        waitUntil(() -> "Road trip".contentEquals(((TextView) detail.findViewById(R.id.artistText)).getText()));

        // remove a song: the list header's batch button opens the batch screen over the playlist
        listHeader(detail).closeIcon.performClick();
        Intent removeIntent = awaitStarted(BatchOperateActivity.class);
        assertEquals(11, removeIntent.getIntExtra("&X%8(hnz", 0));
        BatchOperateActivity remove = (BatchOperateActivity) AppHost.start(removeIntent);
        waitUntil(() -> remove.songList.size() == 2);
        clickRow(remove.getWindow().getDecorView(), "Alpha");
        ((SettingsPanelBinding) remove.getBinding()).rowFive.performClick(); // the remove row
        waitUntil(() -> playlistTitles(app, playlistId).size() == 1);
        assertEquals("[Gamma]", playlistTitles(app, playlistId).toString());
        waitUntil(() -> !titles(detail.items).contains("Alpha"));

        // delete it: the menu's delete entry, confirmed (the menu button takes one tap in 500 ms of wall clock)
        Thread.sleep(600);
        detail.findViewById(R.id.shareIcon).performClick();
        AppHost.idle(300);
        ((SongCardHolder) ShadowDialog.getLatestDialog()).getBinding().actionThird.performClick();
        AppHost.idle(300);
        ((ShapeTextPairBinding) ((MessageDialog) ShadowDialog.getLatestDialog()).getBinding()).shapeTextSecond.performClick();
        waitUntil(detail::isFinishing);
        assertNull(offMain(() -> DaoAccessors.getSongDao(app).getPlaylistByName("Road trip")));
    }

    /** The header row over a detail screen's songs (play, shuffle, batch). */
    private static ui.binding.ConfirmDialogBinding listHeader(Activity detail) {
        androidx.recyclerview.widget.RecyclerView list = detail.findViewById(R.id.songList);
        return (ui.binding.ConfirmDialogBinding) ((app.recycler.base.BindingViewHolder<?>) list.findViewHolderForAdapterPosition(1)).binding;
    }

    /** The number of items queued in the app's media controller. */
    private static int controllerItems() {
        MediaControllerProvider provider = MediaControllerProvider.getInstance();
        if (provider == null || provider.getController() == null) {
            return -1;
        }
        try {
            return onController(MediaController::getMediaItemCount);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A song liked on the player screen is in the favourites list the settings tab opens; the songs tab's
     * today and you-may-like cards open their lists over the library.
     */
    @Test
    public void likedSongIsInFavouritesAndTheSongsTabCardsOpenTheirLists() throws Exception {
        Activity main = startWithSongs("Delta", "Echo");
        Application app = RuntimeEnvironment.getApplication();
        List<TrackModel> songs = librarySongs(app, "Delta", "Echo");
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, true, true, null);
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(awaitStarted(SongPlayerActivity.class));
        waitUntil(() -> player.getCurrentTrack() != null);
        String liked = player.getCurrentTrack().title;
        ((NowPlayingBinding) player.getViewBinding()).lottieAnimation.performClick();
        waitUntil(() -> playlistTitles(app, 1L).contains(liked));
        assertEquals(1, playlistTitles(app, 1L).size());
        player.finish();

        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        tabs.getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.itemSecond).performClick();
        PlayListDetailActivity favourites = (PlayListDetailActivity) AppHost.start(awaitStarted(PlayListDetailActivity.class));
        waitUntil(() -> shownTexts(favourites.findViewById(R.id.songList)).contains(liked));

        tabs.getTabAt(0).select();
        AppHost.idle(500);
        SongFragment songsTab = find((FragmentActivity) main, SongFragment.class);
        ScrollPanelBinding cards = cards(songsTab);
        cards.firstCard.performClick();
        TodayPlaylistDetailActivity today = (TodayPlaylistDetailActivity) AppHost.start(awaitStarted(TodayPlaylistDetailActivity.class));
        waitUntil(() -> today.getLocalSongs().size() >= 2);
        assertTrue(titles(today.getLocalSongs()).contains("Echo"));
        cards.bottomCard.performClick();
        ULikePlaylistDetailActivity ulike = (ULikePlaylistDetailActivity) AppHost.start(awaitStarted(ULikePlaylistDetailActivity.class));
        waitUntil(() -> titles(ulike.items).contains("Delta"), () -> titles(ulike.items));
    }

    /**
     * On the songs tab's batch screen two songs are chosen and added to a new playlist, then chosen again and
     * deleted from the device: the app asks the system (the host's confirmation screen), and on the user's yes the
     * provider's rows and the files are gone and the library no longer lists them.
     */
    @Test
    public void batchScreenAddsChosenSongsToAPlaylistAndDeletesThem() throws Exception {
        Activity main = startWithSongs("Foxtrot", "Golf", "Hotel");
        Application app = RuntimeEnvironment.getApplication();
        SongFragment songsTab = find((FragmentActivity) main, SongFragment.class);
        waitUntil(() -> songsTab.songList.size() >= 3);
        AppHost.idle(500);
        clickBatchIcon(songsTab);
        BatchOperateActivity batch = (BatchOperateActivity) AppHost.start(awaitStarted(BatchOperateActivity.class));
        waitUntil(() -> shownTexts(batch.getWindow().getDecorView()).contains("Hotel"));
        SettingsPanelBinding panel = (SettingsPanelBinding) batch.getBinding();
        assertTrue("the count shows with nothing chosen", !panel.labelFour.isShown());
        clickRow(batch.getWindow().getDecorView(), "Foxtrot");
        assertTrue(panel.labelFour.isShown());
        clickRow(batch.getWindow().getDecorView(), "Golf");
        panel.rowOne.performClick(); // add to a playlist
        AppHost.idle(500);
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), batch.getString(R.string.add_to_playlist_new));
        EditDialogBinding name = ((BottomPromptDialog) ShadowDialog.getLatestDialog()).getBinding();
        name.inputField.setText("Road");
        name.confirmButton.performClick();
        waitUntil(() -> playlistTitles(app, "Road").size() == 2);
        assertEquals("[Foxtrot, Golf]", playlistTitles(app, "Road").toString());

        panel.rowTwo.performClick(); // delete
        AppHost.idle(500);
        ShadowActivity.IntentSenderRequest ask = shadowOf(batch).getLastIntentSenderRequest();
        assertNotNull("the app did not ask the system to delete", ask);
        assertEquals(300, ask.requestCode);
        confirmDeleteRequest(app, batch, ask);
        waitUntil(() -> !storedTitles(app).contains("Foxtrot") && !storedTitles(app).contains("Golf"));
        assertTrue(storedTitles(app).contains("Hotel"));
        assertEquals("[Hotel]", deviceTitles(app).toString());
        assertTrue(new File(app.getExternalFilesDir(null), "Music/hotel.mp3").exists());
        assertTrue(!new File(app.getExternalFilesDir(null), "Music/foxtrot.mp3").exists());
    }

    /**
     * The player screen's song menu opens the tag editor; the new title, artist and album are saved to the
     * database and the songs tab lists the new title.
     */
    @Test
    public void editedTagsAreSavedAndListed() throws Exception {
        Activity main = startWithSongs("India", "Juliet");
        Application app = RuntimeEnvironment.getApplication();
        ((BaseControllerActivity<?, ?>) main).playTracks(librarySongs(app, "India", "Juliet"), 0, 0L, true, true, null);
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(awaitStarted(SongPlayerActivity.class));
        waitUntil(() -> player.getCurrentTrack() != null && "India".equals(player.getCurrentTrack().title));
        ((NowPlayingBinding) player.getViewBinding()).previousIcon.performClick(); // the song menu
        AppHost.idle(300);
        ShapeCheckableBinding menu = ((SongOperateDialog) ShadowDialog.getLatestDialog()).getBinding();
        menu.fifthImage.performClick(); // edit the tags
        SongModifyActivity editor = (SongModifyActivity) AppHost.start(awaitStarted(SongModifyActivity.class));
        EditTagBinding fields = (EditTagBinding) editor.getViewBinding();
        waitUntil(() -> "India".contentEquals(fields.albumInput.getText()));
        fields.albumInput.setText("Aurora"); // the title field
        fields.titleInput.setText("Dawn"); // the album field
        fields.artistInput.setText("Ada");
        editor.getSecondaryText().performClick(); // save
        waitUntil(() -> storedTitles(app).contains("Aurora"));
        TrackModel saved = offMain(() -> {
            for (TrackModel track : DaoAccessors.getHistoryDao(app).getAll()) {
                if (track.title.equals("Aurora")) {
                    return track;
                }
            }
            return null;
        });
        assertEquals("Ada", saved.artist);
        assertEquals("Dawn", saved.album);
        player.finish();

        SongFragment songsTab = find((FragmentActivity) main, SongFragment.class);
        waitUntil(() -> titles(songsTab.songList).contains("Aurora"), () -> titles(songsTab.songList));
        assertTrue(!titles(songsTab.songList).contains("India"));
    }

    /**
     * The settings screen's song-remove entry lists the library's songs; tapping one removes it from the
     * library (the app's database), and the list no longer shows it.
     */
    @Test
    public void songRemoveScreenRemovesTheTappedSong() throws Exception {
        Activity main = startWithSongs("Kilo", "Lima");
        Application app = RuntimeEnvironment.getApplication();
        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        tabs.getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.titleText).performClick();
        SettingMainActivity settings = (SettingMainActivity) AppHost.start(awaitStarted(SettingMainActivity.class));
        ((ui.binding.SettingsAdsBinding) settings.getViewBinding()).switchRow.performClick(); // song remove
        SongRemoveActivity remove = (SongRemoveActivity) AppHost.start(awaitStarted(SongRemoveActivity.class));
        waitUntil(() -> shownTexts(remove.getWindow().getDecorView()).contains("Lima"));
        clickRow(remove.getWindow().getDecorView(), "Kilo");
        waitUntil(() -> !storedTitles(app).contains("Kilo"));
        assertTrue(storedTitles(app).contains("Lima"));
        waitUntil(() -> !shownTexts(remove.getWindow().getDecorView()).contains("Kilo"));
    }

    // ---- the host's part: songs on the device, a start, and reading the app's database ----

    /**
     * Starts the app, lays the songs down on the device (the host's media provider) and has the app scan them as the
     * user does (settings tab, scan entry, scan conditions, loading screen); returns the main screen.
     */
    private static Activity startWithSongs(String... titles) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity main = AppHost.startApp();
        waitUntil(() -> MediaLibrary.Companion.getInstance() != null && MediaLibrary.Companion.getInstance().getScanned());
        File music = new File(app.getExternalFilesDir(null), "Music");
        long id = 1;
        for (String title : titles) {
            addAudio(app, new File(music, title.toLowerCase() + ".mp3"), title, "Artist " + title, id, "Album " + title,
                    10 + id, 200_000, 300_000);
            id++;
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // activities the start asked for are behind the main screen now
        }
        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        tabs.getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.itemFirst).performClick();
        Activity conditions = AppHost.start(awaitStarted(ScannerConditionActivity.class));
        conditions.findViewById(R.id.content_panel).performClick();
        Activity scanning = AppHost.start(awaitStarted(ScannerLoadingActivity.class));
        waitUntil(() -> storedTitles(app).containsAll(java.util.Arrays.asList(titles)), () -> storedTitles(app));
        // the loading screen counts the found songs up and closes; the main screen's sheet offering them is closed with back
        waitUntil(scanning::isFinishing);
        AppHost.idle(500);
        ShadowDialog.getLatestDialog().onBackPressed();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the scan's screens are done
        }
        tabs.getTabAt(0).select();
        AppHost.idle(500);
        return main;
    }

    /** The library's songs of the given titles in the app's database, by title. */
    private static List<TrackModel> librarySongs(Application app, String... titles) {
        return offMain(() -> {
            List<TrackModel> songs = new ArrayList<>(DaoAccessors.getHistoryDao(app).getAll());
            songs.removeIf(song -> !java.util.Arrays.asList(titles).contains(song.title));
            songs.sort((a, b) -> a.title.compareTo(b.title));
            return songs;
        });
    }

    /** The titles of the songs of the playlist with the given name. */
    private static TreeSet<String> playlistTitles(Application app, String name) {
        PlayListModel playlist = offMain(() -> DaoAccessors.getSongDao(app).getPlaylistByName(name));
        return playlist == null ? new TreeSet<>() : playlistTitles(app, playlist.id);
    }

    /** The titles of the audio rows the host's media provider holds. */
    private static TreeSet<String> deviceTitles(Application app) {
        TreeSet<String> titles = new TreeSet<>();
        try (android.database.Cursor rows = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE}, null, null, null)) {
            while (rows.moveToNext()) {
                titles.add(rows.getString(0));
            }
        }
        return titles;
    }

    /**
     * The system's delete confirmation, as the user answers yes: the items the request names leave the media
     * provider (their files with them), and the asking screen gets RESULT_OK for its request code.
     */
    private static void confirmDeleteRequest(Application app, Activity asking, ShadowActivity.IntentSenderRequest ask) {
        // the request's PendingIntent, as the provider made it (looked up by its intent)
        Intent confirm = shadowOf(PendingIntent.getActivity(app, 0, new Intent(MediaStoreProvider.DELETE_REQUEST),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE)).getSavedIntent();
        assertEquals(MediaStoreProvider.DELETE_REQUEST, confirm.getAction());
        for (int i = 0; i < confirm.getClipData().getItemCount(); i++) {
            Uri item = confirm.getClipData().getItemAt(i).getUri();
            app.getContentResolver().delete(item, null, null);
        }
        shadowOf(asking).callOnActivityResult(ask.requestCode, Activity.RESULT_OK, null);
    }

    /** The songs tab's header cards (today, hot, classic, you may like). */
    private static ScrollPanelBinding cards(SongFragment songsTab) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = songsTab.getView().findViewById(R.id.fast_scroll_list);
        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null, () -> list.getAdapter().getItemCount() + " " + list.getChildCount());
        return (ScrollPanelBinding) ((app.recycler.base.BindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).binding;
    }

    /** Taps the batch icon of the songs tab's list header. */
    private static void clickBatchIcon(SongFragment songsTab) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = songsTab.getView().findViewById(R.id.fast_scroll_list);
        list.scrollToPosition(1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null, () -> list.getAdapter().getItemCount() + " " + list.getChildCount());
        ((ui.binding.ConfirmDialogBinding) ((app.recycler.base.BindingViewHolder<?>) list.findViewHolderForAdapterPosition(1))
                .binding).closeIcon.performClick();
    }

    /** The titles of the songs of a screen's list (its other entries, such as ad rows, left out). */
    private static List<String> titles(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof TrackModel) {
                out.add(((TrackModel) item).title);
            }
        }
        return out;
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

    /** The titles of the songs a playlist holds in the app's database. */
    private static TreeSet<String> playlistTitles(Application app, long playlistId) {
        return offMain(() -> {
            @SuppressWarnings("unchecked")
            List<Long> ids = (List<Long>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> DaoAccessors.getPlaylistDao(app).loadPlaylistTracks(playlistId, done));
            TreeSet<String> titles = new TreeSet<>();
            for (TrackModel track : DaoAccessors.getHistoryDao(app).getTracksByIds(ids)) {
                titles.add(track.title);
            }
            return titles;
        });
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition, () -> "");
    }

    private static void waitUntil(BooleanSupplier condition, java.util.function.Supplier<Object> seen) throws InterruptedException {
        try {
            AppHost.waitUntil(condition);
        } catch (AssertionError timedOut) {
            throw new AssertionError("timed out " + seen.get());
        }
    }

    /** Waits for the app to start the given activity and returns its intent (earlier starts are passed over). */
    private static Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + 60_000;
        for (int i = 0; i < 100 || System.currentTimeMillis() < deadline; i++) {
            AppHost.idle(100);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    return next;
                }
            }
            Thread.sleep(30);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Clicks the row that shows the given text, as the user taps it. */
    private static void clickRow(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no " + text + " in " + shownTexts(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle(200);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
