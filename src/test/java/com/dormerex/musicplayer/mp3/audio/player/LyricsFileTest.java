package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.awaitState;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.awaitText;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.controller;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.librarySongs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.controller.base.BaseControllerActivity;
import app.lyrics.LyricLine;
import app.lyrics2.LyricsDialog;
import app.media3.TrackModel;
import ui.binding.NowPlayingBinding;
import ui.binding.PlayerBinding;

/**
 * On the lyrics sheet of the playing song the user picks an .lrc file (the system's
 * document picker answers with the file's Uri); the sheet shows that file's lines.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricsFileTest {

    @Test
    public void aPickedLrcFileIsShownForThePlayingSong() throws Exception {
        Activity main = AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        List<TrackModel> songs = librarySongs("November");
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, true, true, null);
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(shadowOf(app).getNextStartedActivity());
        awaitState(() -> controller().getMediaItemCount() == 1);
        NowPlayingBinding screen = (NowPlayingBinding) player.getViewBinding();
        awaitText(screen.artistText, "November");

        screen.badgeText.performClick(); // lyrics
        AppHost.idle(500);
        LyricsDialog lyrics = player.lyricsDialog;
        assertNotNull(lyrics);
        PlayerBinding sheet = lyrics.getBinding();
        // the sheet learns the playing song from the player (the picked file's lyrics go to that song)
        AppHost.waitUntil(() -> lyrics.getSong() != null);
        // and has finished its first load (no lyrics: the online search, with no backend here, answers none); a
        // load still reading the song's own file could otherwise overwrite the picked file's lines
        AppHost.waitUntil(() -> Boolean.FALSE.equals(lyrics.viewModel.lyricsAvailable.getValue()));
        sheet.shapeTitle.performClick(); // load from a file
        ShadowActivity.IntentForResult pick = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());

        File lrc = new File(app.getFilesDir(), "November.lrc");
        Files.write(lrc.toPath(), "[00:00.00]Picked first\n[00:20.00]Picked second\n[00:40.00]Picked third\n"
                .getBytes(StandardCharsets.UTF_8));
        shadowOf(player).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(lrc)));
        // The file is read on an IO thread: each step also waits in wall time (8 s in all on the host's 10 s).
        for (int i = 0; i < 100 && sheet.lyricView.lines.size() < 3; i++) {
            AppHost.idle(100);
            Thread.sleep(80);
        }
        List<String> shown = new ArrayList<>();
        for (LyricLine line : sheet.lyricView.lines) {
            shown.add(line.text);
        }
        assertEquals(List.of("Picked first", "Picked second", "Picked third"), shown);
        assertEquals(View.VISIBLE, sheet.lyricView.getVisibility());
    }
}
