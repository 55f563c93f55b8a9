package com.dormerex.musicplayer.mp3.audio.player;


import android.app.Activity;

import app.controller.base.BaseControllerActivity;
import app.media3.TrackModel;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ui.binding.NowPlayingBinding;

/**
 * The player screen's native slot (player_native, Native3StyleDelegate) through the app's mediation: the placement's
 * strategy group's Google unit fills (the stand-in's test switch) and the slot shows the ad in the screen's layout.
 * A class of its own: the mediation keeps its loaded ads in static state, and one left from an earlier start
 * would win the next start's splash.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerNativeAdTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        NativeAd.fill = false;
    }

    @Test
    public void thePlayerScreenShowsTheNativeAdInItsSlot() throws Exception {
        AppHost.online();
        Activity main = AppHost.startApp();
        List<TrackModel> songs = PlaybackTest.librarySongs("Alpha");
        ((BaseControllerActivity<?, ?>) main).playTracks(songs, 0, 0L, true, true, null);
        SongPlayerActivity player = (SongPlayerActivity) AppHost.start(AppHost.nextStarted(RuntimeEnvironment.getApplication()));
        // the screen's first load finds no fill; the slot asks again
        NativeAd.fill = true;
        NowPlayingBinding screen = (NowPlayingBinding) player.getViewBinding();
        ListNativeAdTest.awaitAd(screen.nativeAdView);
    }
}
