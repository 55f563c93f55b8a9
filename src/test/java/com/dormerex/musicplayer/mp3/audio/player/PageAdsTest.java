package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/**
 * Page interstitials through the app's own mediation, with the ad network's stand-in filling. The splash's open ad is
 * in SplashAdTest: the mediation keeps its pools and load rounds in static state, which a new process (a JVM of its
 * own) starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
public class PageAdsTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        InterstitialAd.fill = false;
    }

    @Test
    public void aGatedActionShowsItsInterstitialAndGoesOnWhenItClosesTheNextRightAfterShowsNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.online();
        MainActivity main = (MainActivity) AppHost.startApp();
        InterstitialAd.fill = true;
        RecyclerView list = AppHost.openMusicSpace(main);

        // The group's button goes through storage_inter: the page waits while the interstitial source loads its
        // strategy's ad (the start had no fill), then shows it.
        int shows = InterstitialAd.shows;
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_eqbadge).performClick());
        Intent adIntent = AppHost.nextStarted(app);
        assertEquals(AdActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals(shows + 1, InterstitialAd.shows);
        Activity ad = AppHost.start(adIntent);
        AppHost.closeAd(ad);
        // Closing it lets the action go on to the group's page.
        assertEquals(SpaceManageActivity.class.getName(), AppHost.nextStarted(app).getComponent().getClassName());

        // Right after it, the interstitials' gap (60 s without a remote setting) holds the next ad back: the second
        // tap goes straight on.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_eqbadge).performClick());
        assertEquals(SpaceManageActivity.class.getName(), AppHost.nextStarted(app).getComponent().getClassName());
        assertEquals(shows + 1, InterstitialAd.shows);
    }
}
