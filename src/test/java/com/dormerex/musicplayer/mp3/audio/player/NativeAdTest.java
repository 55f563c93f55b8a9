package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.ads.activity.FullNativeActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.startup.AppInitializer;

/**
 * The native source through the app's own mediation, with the ad network's stand-in filling: it outbids the
 * interstitial source (no fill) for a gated action and shows full screen (FullNativeActivity). A JVM of its own: the
 * mediation keeps its pools and load rounds in static state. A phone's screen: on the host's default 470 dp the space
 * screen's native ad, once loaded, leaves its list no height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NativeAdTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        NativeAd.fill = false;
    }

    @Test
    public void aGatedActionShowsTheNativeAdFullScreenItsClickIsReportedAndClosingItGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.online();
        MainActivity main = (MainActivity) AppHost.startApp();
        NativeAd.fill = true;
        RecyclerView list = AppHost.openMusicSpace(main);

        // The group's button goes through storage_inter: the page waits while the sources load (the start had no
        // fill); the native source's ad loads, the interstitial source has none, so the native ad shows full screen.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_eqbadge).performClick());
        Intent adIntent = AppHost.nextStarted(app);
        assertEquals(FullNativeActivity.class.getName(), adIntent.getComponent().getClassName());
        ActivityController<FullNativeActivity> controller = Robolectric.buildActivity(FullNativeActivity.class, adIntent).setup();
        FullNativeActivity ad = controller.get();
        View root = ad.getWindow().getDecorView();
        // The app's renderer (NativeAdRenderer) puts the ad's texts in the screen's layout.
        AppHost.waitUntil(() -> AppHost.shownTexts(root).contains(NativeAd.HEADLINE));
        assertTrue(!ad.isFinishing());

        // A tap on its call to action is reported through the app's ad unit, which logs the click event.
        ShadowLog.clear();
        assertTrue(ad.findViewById(R.id.call_to_action_view_0064).performClick());
        AppHost.waitUntil(() -> ShadowLog.getLogsForTag(AppInitializer.TAG).stream()
                .anyMatch(log -> log.msg.contains("\"ad_click\"")));

        // Its close area ends the screen; the system destroys it, and the action goes on to the group's page.
        View close = ad.findViewById(R.id.close_layout);
        assertTrue(AppHost.shownTexts(close).contains("Close"));
        assertTrue(close.performClick());
        assertTrue(ad.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(SpaceManageActivity.class.getName(), AppHost.nextStarted(app).getComponent().getClassName());
    }
}
