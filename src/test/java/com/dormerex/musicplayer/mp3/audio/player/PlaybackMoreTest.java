package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.awaitState;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.awaitText;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.controller;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.librarySongs;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.onController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.LyricsEditActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.lyrics2.LyricsDialog;
import app.lyrics2.SongOperateDialog;
import app.lyrics2.SongQueueDialog;
import app.playlist4.DaoAccessors;
import app.playlist4.PlayListExtKtKt;
import databinding.ActivityTimeOffBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import ui.binding.PlayerBinding;
import ui.binding.PlayerControlsBinding;
import androidx.fragment.app.FragmentActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment;
import ui.binding.ShapeCheckableBinding;
import ui.binding.ShapeRecyclerItemBinding;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.dormerex.musicplayer.mp3.audio.player.views.seekbar.MySeekBar;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.offMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.controller.base.BaseControllerActivity;
import app.media3.TrackModel;
import prefs.PreferenceStore;
import ui.binding.NowPlayingBinding;

/**
 * The rest of the playback jobs, each from the app's start: the player screen's previous, seek and mode
 * buttons, the mini player, the queue sheet, the media notification's buttons, lyrics and the sleep timer's
 * cancel. As in PlaybackTest, the media controller's state is the result where the host can't sound audio.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackMoreTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    private static SongPlayerActivity lastPlayer;

    /** Previous steps back, a drag on the seek bar seeks, the mode box steps repeat one, then shuffle. */
    @Test
    public void playerScreenStepsBackSeeksAndSwitchesModes() throws Exception {
        Activity main = AppHost.startApp();
        List<TrackModel> songs = librarySongs("Golf", "Hotel", "India");
        NowPlayingBinding screen = openPlayer(main, songs, 1);
        awaitText(screen.artistText, "Hotel");

        screen.moreIcon.performClick(); // previous
        awaitState(() -> controller().getCurrentMediaItemIndex() == 0);
        awaitText(screen.artistText, "Golf");

        // The user drags the thumb to about a third of the bar and lets go: the song plays on from there.
        MySeekBar seek = screen.seekBar;
        assertEquals(60, seek.getMax());
        int seconds = drag(seek.mSeekBar, 0.33f);
        assertTrue("seek bar at " + seconds, seconds > 10 && seconds < 30);
        awaitState(() -> Math.abs(controller().getCurrentPosition() - seconds * 1000L) < 1500);

        screen.stateCheckBox.performClick(); // whole queue -> one song again
        awaitState(() -> controller().getRepeatMode() == Player.REPEAT_MODE_ONE && !controller().getShuffleModeEnabled());
        screen.stateCheckBox.performClick(); // -> shuffled
        awaitState(() -> controller().getShuffleModeEnabled() && controller().getRepeatMode() == Player.REPEAT_MODE_ALL);
        awaitState(() -> PreferenceStore.getBoolean("shuffle", false));
    }

    /**
     * The mini player shows the song playing (songs scanned from the device) and its play/pause button pauses
     * and resumes it; a tap on its card opens the player screen with that song, whose next button moves on.
     */
    @Test
    @Config(shadows = HostMediaScanner.class)
    public void miniPlayerShowsTheSongItsButtonPausesAndItsCardOpensThePlayer() throws Exception {
        PlaybackTest.putOnDevice("Mike", "November");
        Activity main = AppHost.startApp();
        List<TrackModel> songs = PlaybackTest.scannedSongs(2);
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, false, false, null);
        awaitState(() -> controller().getPlayWhenReady() && controller().getCurrentMediaItemIndex() == 0);
        View bar = main.findViewById(R.id.miniPlayerContainer);
        awaitState(() -> bar.getVisibility() == View.VISIBLE);
        MiniPlayerFragment mini = (MiniPlayerFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment_container);
        PlayerControlsBinding controls = mini.getViewBind();
        awaitText(controls.currentTime, "Mike");
        awaitState(() -> controller().isPlaying()); // the button pauses what is playing

        controls.repeatButton.performClick(); // play/pause
        awaitState(() -> !controller().getPlayWhenReady());
        Thread.sleep(600); // the button takes one tap per half second of wall-clock time
        controls.repeatButton.performClick();
        awaitState(() -> controller().getPlayWhenReady());
        Thread.sleep(600);
        controls.repeatButton.performClick();
        awaitState(() -> !controller().getPlayWhenReady());

        // A finger on the card's title opens the player screen, which shows the song; its next button moves on
        // (the song is paused, so it can't end by itself meanwhile).
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            // what the start left queued
        }
        touch(controls.getRoot(), controls.currentTime);
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(AppHost.nextStarted(main.getApplication()));
        NowPlayingBinding screen = (NowPlayingBinding) player.getViewBinding();
        awaitText(screen.artistText, "Mike");
        screen.playIcon.performClick(); // next
        awaitState(() -> controller().getCurrentMediaItemIndex() == 1);
        awaitText(screen.artistText, "November");
    }

    /** A finger put down and lifted on a view, through the views above it from the given root. */
    private static void touch(View root, View target) {
        int[] rootAt = new int[2];
        int[] at = new int[2];
        root.getLocationInWindow(rootAt);
        target.getLocationInWindow(at);
        float x = at[0] - rootAt[0] + target.getWidth() / 2f;
        float y = at[1] - rootAt[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The heart on the player screen likes the song: it is stored in the favourites (playlist 1). */
    @Test
    public void likeOnThePlayerScreenStoresTheSongAsFavourite() throws Exception {
        Activity main = AppHost.startApp();
        List<TrackModel> songs = librarySongs("Oscar");
        NowPlayingBinding screen = openPlayer(main, songs, 0);
        awaitText(screen.artistText, "Oscar");
        assertFalse(isFavourite(songs.get(0)));

        screen.lottieAnimation.performClick();
        for (int i = 0; i < 50 && !isFavourite(songs.get(0)); i++) {
            AppHost.idle(100);
        }
        assertTrue(isFavourite(songs.get(0)));

        // the song sheet shows the like, and opening it leaves the like in place
        screen.previousIcon.performClick();
        AppHost.idle(1000);
        SongOperateDialog sheet = (SongOperateDialog) ShadowDialog.getLatestDialog();
        assertTrue(((ShapeCheckableBinding) sheet.getBinding()).checkBox.isChecked());
        assertTrue(isFavourite(songs.get(0)));
    }

    /**
     * The queue sheet (the player screen's queue button) lists the play queue; a tap plays from that song.
     * The song removed through the player screen's song sheet leaves the queue and the sheet.
     */
    @Test
    public void queueSheetListsTheQueueJumpsAndLosesARemovedSong() throws Exception {
        Activity main = AppHost.startApp();
        List<TrackModel> songs = librarySongs("Papa", "Quebec", "Romeo");
        NowPlayingBinding screen = openPlayer(main, songs, 0);
        awaitStoredQueue(3);

        RecyclerView list = openQueueSheet(screen);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Romeo", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        awaitState(() -> controller().getCurrentMediaItemIndex() == 2);
        awaitText(screen.artistText, "Romeo");
        ShadowDialog.getLatestDialog().dismiss();

        // The song sheet's remove takes the playing song out of the library, and so off the queue.
        screen.previousIcon.performClick();
        AppHost.idle(300);
        SongOperateDialog sheet = (SongOperateDialog) ShadowDialog.getLatestDialog();
        ((ShapeCheckableBinding) sheet.getBinding()).thirdImage.performClick();
        awaitState(() -> controller().getMediaItemCount() == 2);
        awaitStoredQueue(2);
    }

    /** The media notification's pause and previous buttons, delivered as their intents are, steer the player. */
    @Test
    public void notificationButtonsPauseAndStepBack() throws Exception {
        Activity main = AppHost.startApp();
        List<TrackModel> songs = librarySongs("Sierra", "Tango");
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 1, 0L, false, false, null);
        awaitState(() -> controller().getPlayWhenReady() && controller().getCurrentMediaItemIndex() == 1);

        Notification.Action previous = notificationAction(KeyEvent.KEYCODE_MEDIA_PREVIOUS, null);
        AppHost.startService(shadowOf(previous.actionIntent).getSavedIntent());
        awaitState(() -> controller().getCurrentMediaItemIndex() == 0);

        Notification.Action pause = notificationAction(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "Pause");
        AppHost.startService(shadowOf(pause.actionIntent).getSavedIntent());
        awaitState(() -> !controller().getPlayWhenReady());
        Notification.Action play = notificationAction(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "Play");
        AppHost.startService(shadowOf(play.actionIntent).getSavedIntent());
        awaitState(() -> controller().getPlayWhenReady());
    }

    /**
     * Lyrics written in the editor are saved to a file; the lyrics sheet shows them from that file and
     * moves its current line on as the song plays.
     */
    @Test
    public void editedLyricsAreSavedShownFollowThePlayingLineAndThePlayBoxPlays() throws Exception {
        Activity main = AppHost.startApp();
        List<TrackModel> songs = librarySongs("Uniform");
        NowPlayingBinding screen = openPlayer(main, songs, 0);
        awaitText(screen.artistText, "Uniform");
        SongPlayerActivity player = lastPlayer;

        screen.badgeText.performClick(); // lyrics
        AppHost.idle(500);
        LyricsDialog lyrics = player.lyricsDialog;
        assertNotNull(lyrics);
        PlayerBinding sheet = lyrics.getBinding();
        sheet.shapeButton.performClick(); // no lyrics yet: write them
        Application app = RuntimeEnvironment.getApplication();
        Intent editIntent = shadowOf(player).getNextStartedActivityForResult().intent;
        LyricsEditActivity editor = (LyricsEditActivity) AppHost.start(editIntent);
        AppHost.idle(500);
        EditText input = editor.findViewById(2131362608);
        input.setText("[00:00.00]First line\n[00:30.00]Second line\n[00:50.00]Third line");
        editor.findViewById(R.id.tv_center_main_toolbar_subtitle).performClick(); // save
        for (int i = 0; i < 50 && !editor.isFinishing(); i++) {
            AppHost.idle(100);
            Thread.sleep(20);
        }
        assertTrue(editor.isFinishing());
        TrackModel stored = offMain(() -> DaoAccessors.getHistoryDao(app).getTrackByMediaStoreId(songs.get(0).mediaStoreId));
        assertTrue(new File(stored.attribute3).isFile());

        shadowOf(player).receiveResult(editIntent, Activity.RESULT_OK, null);
        for (int i = 0; i < 50 && sheet.lyricView.lines.size() < 3; i++) {
            AppHost.idle(100);
            Thread.sleep(20);
        }
        assertEquals(3, sheet.lyricView.lines.size());
        assertEquals(View.VISIBLE, sheet.lyricView.getVisibility());
        // While the song plays the sheet moves its position on (200 ms a tick; the player's events set it to the
        // player's position, which the host's silent songs run through faster than the clock) and the current line
        // is the one that position falls in (a tick places the line at its position before adding 200 ms).
        long from = lyrics.getPlayPosition();
        AppHost.idle(31000);
        long at = lyrics.getPlayPosition();
        assertNotEquals(from, at);
        int line = sheet.lyricView.currentLine;
        assertTrue("line " + line + " at " + at, line == lineAt(at) || line == lineAt(at - 200));

        // the sheet's play box, pressed by a finger, plays the paused song again
        controller().pause();
        awaitState(() -> !controller().getPlayWhenReady());
        touch(sheet.getRoot(), sheet.checkSecond);
        awaitState(() -> controller().getPlayWhenReady());
    }

    /** The line of the edited lyrics (0:00, 0:30, 0:50) that a position falls in. */
    private static int lineAt(long position) {
        return position >= 50000 ? 2 : position >= 30000 ? 1 : 0;
    }

    /** Off on the sleep timer screen cancels a running timer; the song plays on past its end. */
    @Test
    public void sleepTimerOffCancelsTheRunningTimer() throws Exception {
        Activity main = AppHost.startApp();
        List<TrackModel> songs = librarySongs("Victor");
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, false, false, null);
        awaitState(() -> controller().getPlayWhenReady());

        TimeOffActivity timer = (TimeOffActivity) AppHost.start(new Intent(main, TimeOffActivity.class));
        ((ActivityTimeOffBinding) timer.getViewBinding()).recyclerView.getChildAt(1).performClick(); // 15 minutes
        timer.finish();
        AppHost.idle(60 * 1000L);
        timer = (TimeOffActivity) AppHost.start(new Intent(main, TimeOffActivity.class));
        ((ActivityTimeOffBinding) timer.getViewBinding()).recyclerView.getChildAt(0).performClick(); // Off
        timer.finish();
        AppHost.idle(16 * 60 * 1000L);
        assertTrue(onController(MediaController::getPlayWhenReady));
        assertEquals(0, PreferenceStore.getInt("last_sleep_timer_seconds", -1));
    }

    private static boolean isFavourite(TrackModel song) throws Exception {
        Object favourite = offMain(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PlayListExtKtKt.isFavorite(song, (Continuation<? super Boolean>) continuation)));
        return Boolean.TRUE.equals(favourite);
    }

    /** The notification the media service posts for the session, and its button for the given media key. */
    private static Notification.Action notificationAction(int keyCode, String title) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            seen.clear();
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                if (notification.actions == null) {
                    continue;
                }
                for (Notification.Action action : notification.actions) {
                    Intent intent = shadowOf(action.actionIntent).getSavedIntent();
                    KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    seen.add(action.title + "=" + (key == null ? intent.getAction() : key.getKeyCode()));
                    if (key != null && key.getKeyCode() == keyCode && (title == null || title.contentEquals(action.title))) {
                        return action;
                    }
                }
            }
            AppHost.idle(100);
            Thread.sleep(20);
        }
        throw new AssertionError("no notification button " + title + " for key " + keyCode + " among " + seen);
    }

    /** Opens the player screen's queue sheet and returns its list, laid out. */
    private static RecyclerView openQueueSheet(NowPlayingBinding screen) throws InterruptedException {
        screen.nextIcon.performClick();
        AppHost.idle(500);
        SongQueueDialog sheet = (SongQueueDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = ((ShapeRecyclerItemBinding) sheet.getBinding()).recyclerView;
        // the sheet reads the stored queue on an IO thread
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        return list;
    }

    /** Waits until the play queue stored in the database has the given number of items. */
    private static void awaitStoredQueue(int size) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.waitUntil(() -> offMain(() -> DaoAccessors.getFavoriteDao(app).getAll().size()) == size);
    }

    /** Starts the songs as a list from the given one, with the player screen, as a list's row does. */
    static NowPlayingBinding openPlayer(Activity main, List<TrackModel> songs, int start) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, start, 0L, true, true, null);
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(shadowOf(app).getNextStartedActivity());
        lastPlayer = player;
        awaitState(() -> controller().getMediaItemCount() == songs.size() && controller().getCurrentMediaItemIndex() == start);
        return (NowPlayingBinding) player.getViewBinding();
    }

    /** A finger put down at the thumb's start and lifted at the given fraction of the bar's width; the bar's value there. */
    static int drag(SeekBar bar, float fraction) {
        if (bar.getWidth() == 0) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
            bar.layout(0, 0, 300, 40);
        }
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        return bar.getProgress(); // where the finger let go (playback's position updates move the bar after)
    }
}
