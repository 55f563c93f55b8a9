package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import app.home.MusicTabsFragment;
import prefs.PreferenceStore;

/**
 * The return interstitial (return_inter) when the user leaves a page for the main screen, with the ad network's
 * stand-in filling. A class of its own: the mediation keeps its pools in static state, which a new process (a JVM of
 * its own) starts afresh, as ReturnAdTest's front ad needs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnInterTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        InterstitialAd.fill = false;
    }

    @Test
    public void leavingAPageShowsTheReturnInterstitialOverTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.online();
        MainActivity main = (MainActivity) AppHost.startApp();
        InterstitialAd.fill = true;

        // The home tab's storage button opens the music space.
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(0).select();
        AppHost.idle(500);
        AppHost.find(main, MusicTabsFragment.class).getView().findViewById(R.id.tab_button_left).performClick();
        ActivityController<MusicSpaceActivity> page =
                Robolectric.buildActivity(MusicSpaceActivity.class, AppHost.nextStarted(app)).setup();

        // The back key ends it; the system destroys it, the main screen in front. The page's end shows the return
        // interstitial over the main screen: it waits while the interstitial source loads (the start had no fill).
        int shows = InterstitialAd.shows;
        page.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        Intent adIntent = AppHost.nextStarted(app);
        assertEquals(AdActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals(shows + 1, InterstitialAd.shows);
        Activity ad = AppHost.start(adIntent);
        AppHost.closeAd(ad);

        // Closed, the interstitials' gap starts; the user is back on the main screen.
        AppHost.waitUntil(() -> PreferenceStore.getLong("cooling_inter", 0L) > 0L);
        assertTrue(!main.isFinishing());
    }
}
