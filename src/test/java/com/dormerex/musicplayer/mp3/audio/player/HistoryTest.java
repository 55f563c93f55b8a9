package com.dormerex.musicplayer.mp3.audio.player;

import static com.dormerex.musicplayer.mp3.audio.player.AppHost.offMain;
import static com.dormerex.musicplayer.mp3.audio.player.AppHost.shownTexts;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.awaitState;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.controller;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.librarySongs;
import static com.dormerex.musicplayer.mp3.audio.player.PlaybackTest.onController;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.controller.base.BaseControllerActivity;
import app.library.RecentTrackHistory;
import app.media3.TrackModel;
import app.playlist4.ContextExtKt;
import app.playlist4.DaoAccessors;

/**
 * A song played from the app's start gets its play-history row (trackHistory), a
 * play of it that lasted over five seconds is counted in play_statistics_model when it stops, and the settings
 * tab's recently-played list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HistoryTest {

    @Test
    public void aPlayedSongIsKeptInTheHistoryAndItsPlayCounted() throws Exception {
        Activity main = AppHost.startApp();
        Application app = RuntimeEnvironment.getApplication();
        List<TrackModel> songs = librarySongs("Kilo");
        long kilo = songs.get(0).mediaStoreId;

        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, false, false, null);
        awaitState(() -> controller().isPlaying());
        AppHost.waitUntil(() -> offMain(() -> DaoAccessors.getSettingsDao(app).getHistoryById(kilo)) != null);

        // The service counts a play when the song stops or changes, if it began over five seconds before (wall-clock
        // time). The host plays the silent song far faster than real time and repeats it, so the seconds pass
        // while the main looper, where the service's history jobs run, stands.
        AppHost.waitUntil(() -> RecentTrackHistory.recentTracks.stream().anyMatch(record -> Long.valueOf(kilo).equals(record.trackId)));
        Thread.sleep(6500);
        onController(c -> {
            c.pause();
            return null;
        });
        AppHost.waitUntil(() -> playsCounted(app).contains(kilo));

        TabLayout tabs = main.findViewById(R.id.tab_layout_06b6);
        tabs.getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.itemFifth).performClick(); // recently played
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (opened != null && (opened.getComponent() == null
                || !opened.getComponent().getClassName().equals(PlayListDetailActivity.class.getName()))) {
            opened = shadowOf(app).getNextStartedActivity(); // screens started earlier
        }
        assertEquals(3L, opened.getLongExtra("key_playlist_id", 0L));
        PlayListDetailActivity recent = (PlayListDetailActivity) AppHost.start(opened);
        AppHost.waitUntil(() -> shownTexts(recent.findViewById(R.id.songList)).contains("Kilo"));
    }

    /** The track ids of the plays counted in the database, read off the main thread as Room requires. */
    private static List<Long> playsCounted(Application app) {
        return offMain(() -> {
            List<Long> ids = new ArrayList<>();
            try (Cursor rows = ContextExtKt.getDb(app).query("SELECT track_id FROM play_statistics_model", null)) {
                while (rows.moveToNext()) {
                    ids.add(rows.getLong(0));
                }
            }
            return ids;
        });
    }

}
