package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.silentWav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.controller.base.BaseControllerActivity;
import ui.binding.NowPlayingBinding;
import databinding.ActivityTimeOffBinding;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity;
import app.library.MediaControllerProvider;
import app.media3.TrackModel;
import app.playlist4.DaoAccessors;
import host.MediaStoreProvider;

/**
 * Playback from the app's start: songs of the library are played as a list through the main screen's own
 * play handler, the player screen shows and steers the song playing, and the sleep timer stops it when it runs
 * out. The host can't sound the audio, so the media controller's state (queue, current item, play flag) is the
 * result.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    private static long nextMediaStoreId = 9001;

    @Test
    public void playingAListQueuesItAndStartsAtTheChosenSong() throws Exception {
        Activity main = AppHost.startApp();
        assertEquals(MainActivity.class, main.getClass());
        List<TrackModel> songs = librarySongs("Alpha", "Bravo", "Charlie");

        // The host's silent songs may run out at once, so the song the player started with is recorded.
        List<String> started = new CopyOnWriteArrayList<>();
        onController(c -> {
            c.addListener(new Player.Listener() {
                @Override
                public void onMediaItemTransition(MediaItem item, int reason) {
                    started.add(item == null ? "" : String.valueOf(item.mediaMetadata.title));
                }
            });
            return null;
        });
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 1, 0L, false, false, null);
        awaitState(() -> controller().getMediaItemCount() == 3 && !started.isEmpty());
        assertEquals(songs.get(1).title, started.get(0));
        assertTrue(onController(MediaController::getPlayWhenReady));
    }

    @Test
    public void playerScreenShowsTheCurrentSongAndItsButtonsSteerIt() throws Exception {
        Activity main = AppHost.startApp();
        List<TrackModel> songs = librarySongs("Delta", "Echo");

        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, true, true, null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(opened);
        NowPlayingBinding screen = (NowPlayingBinding) player.getViewBinding();
        awaitState(() -> controller().getMediaItemCount() == 2);
        awaitText(screen.artistText, songs.get(0).title);

        screen.playIcon.performClick();
        awaitState(() -> controller().getCurrentMediaItemIndex() == 1);
        awaitText(screen.artistText, songs.get(1).title);

        // The play/pause box is ticked while playing; a tap (pressed, as a finger presses it) toggles playback.
        awaitState(() -> screen.checkBox.isChecked());
        tap(screen.checkBox);
        awaitState(() -> !controller().getPlayWhenReady());
        awaitState(() -> !screen.checkBox.isChecked());
        tap(screen.checkBox);
        awaitState(() -> controller().getPlayWhenReady());
    }

    /** A finger's tap: the view is pressed while it is clicked. */
    static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItRunsOut() throws Exception {
        Activity main = AppHost.startApp();
        NowPlayingBinding screen = PlaybackMoreTest.openPlayer(main, librarySongs("Foxtrot"), 0);
        awaitState(() -> controller().getPlayWhenReady());

        screen.closeIcon.performClick(); // the sleep timer button
        TimeOffActivity timer = (TimeOffActivity) AppHost.start(AppHost.nextStarted(RuntimeEnvironment.getApplication()));
        ((ActivityTimeOffBinding) timer.getViewBinding()).recyclerView.getChildAt(1).performClick(); // 15 minutes
        timer.finish();
        AppHost.idle(14 * 60 * 1000L);
        assertTrue(onController(MediaController::getPlayWhenReady));
        AppHost.idle(2 * 60 * 1000L);
        awaitState(() -> !controller().getPlayWhenReady());
    }

    static void awaitText(TextView view, String expected) throws InterruptedException {
        try {
            AppHost.waitUntil(() -> expected.contentEquals(view.getText()));
        } catch (AssertionError shownBelow) {
        }
        assertEquals(expected, view.getText().toString());
    }

    static List<TrackModel> librarySongs(String... titles) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<TrackModel> songs = new ArrayList<>();
        for (String title : titles) {
            File file = silentWav(new File(app.getFilesDir(), title + ".wav"));
            songs.add(new TrackModel(0L, nextMediaStoreId++, title, "Artist", file.getAbsolutePath(), 60, "Album", "", "", 0,
                    null, "music", 1L, 1L, 0L, 2024, file.length(), (int) (System.currentTimeMillis() / 1000), 0,
                    TrackModel.FLAG_EXCLUDE_FROM_MEDIA_STORE, 1));
        }
        // Room refuses the main thread: the library is stored as the scan stores it, off the main thread.
        FutureTask<List<TrackModel>> store = new FutureTask<>(() -> {
            DaoAccessors.getHistoryDao(app).insertTrackList(songs);
            ArrayList<Long> ids = new ArrayList<>();
            for (TrackModel song : songs) {
                ids.add(song.mediaStoreId);
            }
            return DaoAccessors.getHistoryDao(app).getTracksByIds(ids);
        });
        new Thread(store).start();
        try {
            return store.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Songs on the device before the start: silent WAVs in the host's media provider (as the library tests lay them down). */
    static void putOnDevice(String... titles) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String title : titles) {
            File file = new File(app.getExternalFilesDir(null), "Music/" + title + ".wav");
            file.getParentFile().mkdirs();
            AppHost.addAudio(app, silentWav(file), title, "Artist", 1, "Album", 1, 60_000, file.length());
        }
    }

    /** The device's songs as the start's scan stored them (the host's scanner answers: HostMediaScanner), by title. */
    static List<TrackModel> scannedSongs(int count) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.waitUntil(() -> AppHost.offMain(() -> DaoAccessors.getHistoryDao(app).getAll().size()) == count);
        List<TrackModel> songs = new ArrayList<>(AppHost.offMain(() -> DaoAccessors.getHistoryDao(app).getAll()));
        songs.sort((a, b) -> a.title.compareTo(b.title));
        return songs;
    }

    static MediaController controller() {
        return MediaControllerProvider.getInstance().getController();
    }

    interface ControllerRead<T> {
        T read(MediaController controller);
    }

    /** Reads the controller's state on its own thread, as media3 requires. */
    static <T> T onController(ControllerRead<T> read) throws Exception {
        // the screens' controller connects to the service asynchronously after a start
        AppHost.waitUntil(() -> controller() != null);
        MediaController controller = controller();
        if (controller.getApplicationLooper() == Looper.myLooper()) {
            return read.read(controller);
        }
        FutureTask<T> task = new FutureTask<>(() -> read.read(controller));
        new Handler(controller.getApplicationLooper()).post(task);
        return task.get(5, TimeUnit.SECONDS);
    }

    /** Lets the app run until the condition holds on the controller's thread (as long as AppHost.waitUntil). */
    static MediaController awaitState(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        for (int i = 0; i < 100 || System.currentTimeMillis() < deadline; i++) {
            AppHost.idle(100);
            MediaControllerProvider provider = MediaControllerProvider.getInstance();
            if (provider != null && provider.getController() != null
                    && Boolean.TRUE.equals(onController(c -> {
                        try {
                            return condition.call();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }))) {
                return controller();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the player did not reach the expected state: item "
                + onController(MediaController::getCurrentMediaItemIndex) + " of "
                + onController(MediaController::getMediaItemCount) + ", playWhenReady "
                + onController(MediaController::getPlayWhenReady));
    }
}
