/*
 * Walks the user from the main screen's fifth tab into settings, then the language screen, picks
 * the second option, confirms it, and checks that the main screen restarts in that language. Each
 * step clicks a view, lets the host run for a while, then starts the activity the app asked for.
 * Robolectric hands queued intents back one at a time in order, so the steps must run in this
 * sequence.
 */
package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.LanguageActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.library.LanguageOption;
import app.ui.list.SingleChoiceAdapter;

/** Settings -> Language: the picked language is stored and the restarted main screen runs in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void pickedLanguageRestartsTheAppInIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.titleText).performClick();
        AppHost.idle(500);
        Activity settings = AppHost.start(shadowOf(app).getNextStartedActivity());
        settings.findViewById(R.id.optionTwoText).performClick();
        AppHost.idle(500);
        LanguageActivity language = (LanguageActivity) AppHost.start(shadowOf(app).getNextStartedActivity());

        RecyclerView list = language.findViewById(2131363415);
        SingleChoiceAdapter adapter = (SingleChoiceAdapter) list.getAdapter();
        // Position 1 is the second row of the list. Its option is read from the adapter at the
        // same index so the check below knows which language was chosen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.idle(100);
        LanguageOption picked = (LanguageOption) adapter.getItems().get(1);
        Thread.sleep(600); // one tap per half second of wall-clock time
        language.getSubtitleView().performClick();
        AppHost.idle(500);

        // The confirm tap should have queued only the main screen's restart. That intent is
        // started here so its resources can be read.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        Activity restarted = AppHost.start(restart);
        // The restarted screen's first locale must carry the picked option's language code.
        assertEquals(picked.getLanguageCode(),
                restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
