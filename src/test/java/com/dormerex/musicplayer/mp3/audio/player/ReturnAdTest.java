package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;

import com.dormerex.musicplayer.mp3.audio.player.ads.activity.ForegroundAdActivity;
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

/** The front ad (img_front) when the app comes back from the background, with the ad network's stand-in filling. */
@RunWith(RobolectricTestRunner.class)
public class ReturnAdTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        InterstitialAd.fill = false;
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheFrontAdAndTheAppGoesOnWhenItCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.online();
        MainActivity main = (MainActivity) AppHost.startApp();
        // Going to another page of the app and back is no return from the background: no front ad.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        Activity space = (Activity) AppHost.openMusicSpace(main).getContext();
        host.callActivityOnPause(main);
        host.callActivityOnStop(main);
        space.finish();
        host.callActivityOnPause(space);
        host.callActivityOnRestart(main);
        host.callActivityOnStart(main);
        host.callActivityOnResume(main);
        host.callActivityOnStop(space);
        host.callActivityOnDestroy(space);
        AppHost.idle(1000);
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(ForegroundAdActivity.class.getName(), next.getComponent().getClassName());
        }

        InterstitialAd.fill = true;

        // The user leaves the app (home button) and comes back: the foreground ad screen opens over the main screen.
        // The start had no fill, so no source holds an ad: the screen closes (the app goes on) and marks the sources
        // for reloading, which now fill.
        ForegroundAdActivity frontScreen = leaveAndComeBack(app, main);
        AppHost.waitUntil(frontScreen::isFinishing);
        AppHost.waitUntil(SecondarySource.INSTANCE::isLoaded);

        // The next return: the screen waits for the sources (img_front: open, interstitial and native bid) and shows
        // the interstitial source's ad.
        int shows = InterstitialAd.shows;
        frontScreen = leaveAndComeBack(app, main);
        Intent adIntent = AppHost.nextStarted(app);
        assertEquals(AdActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals(shows + 1, InterstitialAd.shows);
        Activity ad = AppHost.start(adIntent);
        AppHost.closeAd(ad);

        // Closed, the front ad's cooling starts and its screen ends: the app goes on where the user left it.
        AppHost.waitUntil(frontScreen::isFinishing);
        assertTrue(PreferenceStore.getLong("cooling_img_front", 0L) > 0L);
        assertTrue(!main.isFinishing());
    }

    /**
     * The host ends the pages that finished (as the system does; Robolectric leaves them started), stops the main
     * screen (home button), then brings it back; returns the screen the app opens over it.
     */
    private static ForegroundAdActivity leaveAndComeBack(Application app, Activity main) throws Exception {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Activity page : ActivityUtils.getActivityList()) {
            if (page.isFinishing()) {
                host.callActivityOnPause(page);
                host.callActivityOnStop(page);
                host.callActivityOnDestroy(page);
            }
        }
        host.callActivityOnPause(main);
        host.callActivityOnStop(main);
        AppHost.idle(1000);
        host.callActivityOnRestart(main);
        host.callActivityOnStart(main);
        host.callActivityOnResume(main);
        Intent front = AppHost.nextStarted(app);
        assertEquals(ForegroundAdActivity.class.getName(), front.getComponent().getClassName());
        return (ForegroundAdActivity) AppHost.start(front);
    }
}
