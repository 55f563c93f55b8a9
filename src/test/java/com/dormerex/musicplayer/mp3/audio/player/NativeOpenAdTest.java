package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.dormerex.musicplayer.mp3.audio.player.ads.activity.NativeOpenActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;
import sources.FallbackSource;

/**
 * The splash's open ad (img_open) won by the native source: the app's NativeOpenActivity shows it, and closing it
 * hands on to the splash. A JVM of its own: the mediation keeps its pools in static state.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeOpenAdTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        NativeAd.fill = false;
    }

    @Test
    public void theSplashShowsTheNativeOpenAdAndClosingItTheStartGoesOnToTheMainScreen() throws Exception {
        NativeAd.fill = true;
        Application app = RuntimeEnvironment.getApplication();
        AppHost.online();
        // The process's start switched the ad sources on; only the native source's ad loads.
        AppHost.waitUntil(FallbackSource.INSTANCE::isLoaded);

        // The splash's bidding (open, interstitial and native sources) picks the native ad: NativeOpenActivity shows it
        // through the app's renderer, and the start stops there.
        Activity ad = AppHost.startApp();
        assertEquals(NativeOpenActivity.class, ad.getClass());
        View root = ad.getWindow().getDecorView();
        AppHost.waitUntil(() -> AppHost.shownTexts(root).contains(NativeAd.HEADLINE));

        // Its close text ends it; the splash hears of the dismiss (the open ad's cooling starts) and the start goes on
        // through the first-run guide to the main screen.
        View close = ad.findViewById(R.id.text_view);
        assertEquals("Close", ((android.widget.TextView) close).getText().toString());
        assertTrue(close.performClick());
        assertTrue(ad.isFinishing());
        assertTrue(PreferenceStore.getLong("cooling_img_open", 0L) > 0L);
        assertEquals(MainActivity.class.getName(), AppHost.throughGuide(app).getComponent().getClassName());
    }
}
