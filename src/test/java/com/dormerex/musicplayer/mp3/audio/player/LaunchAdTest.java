package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;
import sources.SecondarySource;

/** The first start's launch interstitial (home_first_inter) over the main screen, with the ad network's stand-in filling. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        InterstitialAd.fill = false;
    }

    @Test
    public void theFirstStartShowsTheLaunchInterstitialAndTheMainScreenGoesOnWhenItCloses() throws Exception {
        InterstitialAd.fill = true;
        Application app = RuntimeEnvironment.getApplication();
        AppHost.online();
        AppHost.waitUntil(SecondarySource.INSTANCE::isLoaded);
        int shows = InterstitialAd.shows;
        // The splash's open ad comes first (SplashAdTest); closed, the start goes on through the first-run guide.
        Activity splashAd = AppHost.startApp();
        assertEquals(AdActivity.class, splashAd.getClass());
        AppHost.closeAd(splashAd);
        MainActivity main = (MainActivity) AppHost.start(AppHost.throughGuide(app));

        // Coming from the guide, the main screen shows the launch interstitial once the interstitial source has its ad.
        Intent adIntent = AppHost.nextStarted(app);
        assertEquals(AdActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals(shows + 2, InterstitialAd.shows);
        assertFalse(PreferenceStore.getBoolean(main.firstLaunchFlagKey, false));
        AppHost.closeAd(AppHost.start(adIntent));
        // Closed, the first launch is marked done and the main screen's launch steps go on (the home-shown time).
        AppHost.waitUntil(() -> PreferenceStore.getBoolean(main.firstLaunchFlagKey, false));
        assertTrue(PreferenceStore.getLong("set_to_home_page_time", 0L) > 0L);
    }
}
