package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.DynamicsProcessing;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.LenientFormatter;
import app.equalizer.engine.EqualizerController;
import app.init.EqualizerPresetFragment;
import app.util.SongCache;

import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.EqualizerFragment;

import equalizer.EqualizerMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The equalizer jobs, each from the app's start: the user opens the equalizer screen, picks a preset on its Presets page and switches it off again; the choice reaches
 * the player's audio session through the platform's audio effects; the equalizer notification shows the preset.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {

    @After
    public void stopApp() throws InterruptedException {
        AppHost.stopApp();
    }

    /** A preset picked on the Presets page is shown in use, kept over a restart of the screen, and switched off. */
    @Test
    public void presetPickedIsKeptOverARestartAndSwitchesOff() throws Exception {
        Activity main = AppHost.startApp();
        EqualizerActivity screen = openEqualizer(main);
        View use = presetButton(screen, 0);
        assertEquals("Use preset", ((TextView) use).getText().toString());

        use.performClick();
        AppHost.idle(500);
        EqualizerMode stored = SongCache.getCurrentEqualizer();
        assertEquals(16, stored.id);
        assertTrue(stored.isSelect);
        assertEquals("Preset in use", ((TextView) presetButton(screen, 0)).getText().toString());

        // The screen opened again (as after a restart) reads the stored choice.
        screen.finish();
        EqualizerActivity reopened = openEqualizer(main);
        View again = presetButton(reopened, 0);
        assertEquals("Preset in use", ((TextView) again).getText().toString());

        again.performClick();
        AppHost.idle(500);
        assertFalse(SongCache.getCurrentEqualizer().isSelect);
        assertEquals("Use preset", ((TextView) presetButton(reopened, 0)).getText().toString());
    }

    /**
     * The player service's start hands its audio session id to the equalizer; the picked preset's band levels
     * are set on the enabled effect made for that session, and switching off disables it. (On API 35 Robolectric's
     * audio effect keeps no session id, so the session is checked as the id the service stored.)
     */
    @Test
    public void presetReachesThePlayersAudioSession() throws Exception {
        Activity main = AppHost.startApp();
        AppHost.waitUntil(() -> LenientFormatter.counter != 0);
        EqualizerActivity screen = openEqualizer(main);
        presetButton(screen, 1).performClick();
        AppHost.idle(500);

        EqualizerMode dance = SongCache.getCurrentEqualizer();
        assertEquals(17, dance.id);
        DynamicsProcessing effect = EqualizerController.equalizer.bandController.dynamicsProcessing;
        assertTrue(effect.getEnabled());
        for (int band = 0; band < dance.data.length; band++) {
            assertEquals((float) dance.data[band], effect.getPreEqBandByChannelIndex(0, band).getGain(), 0.001f);
        }

        presetButton(screen, 1).performClick();
        AppHost.idle(500);
        assertFalse(effect.getEnabled());
    }

    /** Picking a preset posts the equalizer notification naming it; its "Next" moves on to another preset. */
    @Test
    public void pickedPresetShowsTheEqualizerNotification() throws Exception {
        Activity main = AppHost.startApp();
        EqualizerActivity screen = openEqualizer(main);
        presetButton(screen, 2).performClick();
        AppHost.idle(1000);

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(10002);
        assertNotNull(notification);
        assertEquals("equalizer_channel_id", notification.getChannelId());
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.current_using_equalizer) + "FLT",
                ((TextView) shown.findViewById(R.id.tv_eq_title)).getText().toString());
        assertEquals(app.getString(R.string.next), ((TextView) shown.findViewById(R.id.tv_eq_next)).getText().toString());

        // "Next" sends the change broadcast: the next preset of the session list is stored and the notification names it.
        app.sendBroadcast(new Intent("action.change.equalizer"));
        AppHost.idle(1000);
        EqualizerMode next = SongCache.getCurrentEqualizer();
        assertEquals(1, next.id);
        assertTrue(next.isSelect);
        shown = shadowOf(manager).getNotification(10002).contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.current_using_equalizer) + "WSR",
                ((TextView) shown.findViewById(R.id.tv_eq_title)).getText().toString());
    }

    /** Opens the equalizer screen as the user does: the equalizer button on the main screen's home tab. */
    private static EqualizerActivity openEqualizer(Activity main) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.sleep(600); // the button takes one tap per half second of wall-clock time
        main.findViewById(2131362926).performClick();
        AppHost.idle(200);
        Activity current = AppHost.start(shadowOf(app).getNextStartedActivity());
        assertEquals(EqualizerActivity.class, current.getClass());
        // The user turns to the Presets page.
        EqualizerFragment page = (EqualizerFragment) ((EqualizerActivity) current).getSupportFragmentManager()
                .findFragmentById(R.id.equalizer_fragment_container);
        ViewPager2 pager = page.requireView().findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        AppHost.idle(500);
        return (EqualizerActivity) current;
    }

    /** The "use" button of a row of the Presets page. */
    private static View presetButton(EqualizerActivity screen, int row) {
        EqualizerFragment page = (EqualizerFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.equalizer_fragment_container);
        EqualizerPresetFragment presets = null;
        for (Object fragment : page.getFragments().values()) {
            if (fragment instanceof EqualizerPresetFragment) {
                presets = (EqualizerPresetFragment) fragment;
            }
        }
        RecyclerView list = presets.requireView().findViewById(R.id.itemList);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.yes);
    }
}
