package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;


import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.MusicSceneActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import prefs.PreferenceStore;
import sources.SecondarySource;

/** The splash's open ad through the app's own mediation, with the ad network's stand-in filling. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        InterstitialAd.fill = false;
    }

    @Test
    public void theSplashShowsTheOpenAdAndTheStartGoesOnWhenItCloses() throws Exception {
        InterstitialAd.fill = true;
        Application app = RuntimeEnvironment.getApplication();
        AppHost.online();
        // The process's start (MyApp) switched the ad sources on; the interstitial source's ad loads.
        AppHost.waitUntil(SecondarySource.INSTANCE::isLoaded);

        // The splash (img_open: open, interstitial and native sources bid) shows the loaded ad; the start stops there.
        int shows = InterstitialAd.shows;
        Activity ad = AppHost.startApp();
        assertEquals(AdActivity.class, ad.getClass());
        assertEquals(shows + 1, InterstitialAd.shows);
        AppHost.closeAd(ad);
        // Closed, the open ad's cooling starts (the splash-to-interstitial gap reads it) and the start goes on: the first-run guide comes next.
        assertEquals(MusicSceneActivity.class.getName(), AppHost.nextStarted(app).getComponent().getClassName());
        assertTrue(PreferenceStore.getLong("cooling_img_open", 0L) > 0L);
    }
}
