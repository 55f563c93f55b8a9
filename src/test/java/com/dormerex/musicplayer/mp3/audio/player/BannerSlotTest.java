package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-screen slot (subpage_banner) through the app's own mediation: its config lets it load, its strategy group's
 * Google Mobile Ads unit fills (the stand-in's test switch), and the app's renderer shows the ad in the slot's view.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerSlotTest {

    @After
    public void resetHost() throws InterruptedException {
        AppHost.stopApp();
        NativeAd.fill = false;
    }

    @Test
    public void theSettingsScreenShowsTheSlotsAd() throws Exception {
        AppHost.online();
        Activity main = AppHost.startApp();
        NativeAd.fill = true;
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        assertTrue(main.findViewById(R.id.titleText).performClick());
        Intent started = AppHost.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(SettingMainActivity.class.getName(), started.getComponent().getClassName());
        Activity settings = AppHost.start(started);
        View slot = settings.findViewById(R.id.adView);
        AppHost.waitUntil(() -> AppHost.shownTexts(slot).contains(NativeAd.HEADLINE));
    }
}
