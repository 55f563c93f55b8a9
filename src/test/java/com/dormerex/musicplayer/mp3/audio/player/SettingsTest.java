/*
 * Opens the settings tab, then for each of eight rows checks that it is tall enough and shows a
 * word, clicks it, and asserts that the matching screen is started and stays open after being
 * launched by hand. Last, it taps the switch and checks that the new value is stored.
 */
package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.AboutMeActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.DesktopWidgetActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

/**
 * The settings tab of the main screen: each row shows its word and opens its screen (the update row checks the
 * version: OwnScreensTest), and the switch is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void eachRowOpensItsScreenAndTheSwitchIsStored() throws Exception {
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        // rows and screens are parallel arrays: rows[i] must open screens[i], and
        // PlayListDetailActivity is expected from three different rows.
        int[] rows = {R.id.itemFirst, R.id.itemSecond, R.id.itemThird, R.id.itemFourth, R.id.itemFifth, R.id.header,
                R.id.footer, R.id.titleText};
        Class<?>[] screens = {ScannerConditionActivity.class, PlayListDetailActivity.class, DesktopWidgetActivity.class,
                FeedbackActivity.class, PlayListDetailActivity.class, AboutMeActivity.class,
                PlayListDetailActivity.class, SettingMainActivity.class};
        // 48 dp in pixels: at density 2.0 this is 96 px, the least height a row may have.
        float fingerHeight = 48 * main.getResources().getDisplayMetrics().density;
        for (int i = 0; i < rows.length; i++) {
            View row = main.findViewById(rows[i]);
            // The user sees the row: a finger's height and a word saying what it opens.
            assertTrue(main.getResources().getResourceEntryName(rows[i]),
                    row.getHeight() >= fingerHeight && !String.join("", AppHost.shownTexts(row)).isEmpty());
            assertTrue(row.performClick());
            AppHost.idle(1000);
            // The entry name of the row's resource id is the assert message, so a row that starts
            // nothing is named in the failure.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(main.getResources().getResourceEntryName(rows[i]), started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Activity screen = AppHost.start(started);
            AppHost.idle(500);
            // Idling 500 ms first lets a screen that closes itself at once show up as finishing.
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
        }

        CompoundButton toggle = main.findViewById(R.id.switchToggle);
        // The switch must start checked, so a single tap has to store false.
        assertTrue(toggle.isChecked());
        // A tap: the switch reacts only to changes the user makes, which it tells by the pressed state.
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
        // The default passed is true, so the assert holds only if false was actually stored under
        // the key.
        assertFalse(PreferenceStore.getBoolean("0gpA0qUQI5", true));
    }
}
