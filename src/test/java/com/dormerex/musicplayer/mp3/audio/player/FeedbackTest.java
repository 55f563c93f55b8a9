package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity;
import feedback.FeedbackOption;

/** Feedback, opened from the settings tab: an empty entry is refused, a typed one with its ticked kind is sent to the
 * backend, whose answer shows the thanks dialog. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** This sandbox's copy of the backend gives the port back for the next class's. */
    @AfterClass
    public static void stopBackend() {
        LocalBackend.stop();
    }

    @Test
    public void emptyFeedbackIsRefusedAndTypedFeedbackIsSent() throws Exception {
        LocalBackend.start();
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        AppHost.idle(500);
        main.findViewById(R.id.itemFourth).performClick();
        AppHost.idle(500);
        Activity feedback = AppHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView submit = feedback.findViewById(2131363847);

        submit.performClick();
        AppHost.idle(500);
        assertEquals(feedback.getString(R.string.audio_recording_permission_denied_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isEnabled());

        RecyclerView kinds = feedback.findViewById(2131363889);
        AppHost.waitUntil(() -> kinds.getChildCount() == 5);
        assertTrue(kinds.getChildAt(2).performClick());
        FeedbackOption ticked = (FeedbackOption) ((FeedbackActivity) feedback).items.get(2);
        assertTrue(ticked.selected);

        ((EditText) feedback.findViewById(2131362608)).setText("The queue forgets its order");
        Thread.sleep(600); // the button takes one tap per half second of wall-clock time
        submit.performClick();
        // The request runs on OkHttp's threads; its answer comes back to the main thread.
        try {
            AppHost.waitUntil(() -> !submit.isEnabled());
        } catch (AssertionError shownBelow) {
        }
        assertFalse("a sent entry disables the button", submit.isEnabled());
        JsonObject sent = LocalBackend.feedback.get(LocalBackend.feedback.size() - 1);
        assertEquals("The queue forgets its order", sent.get("content").getAsString());
        assertEquals(ticked.value, sent.get("type").getAsInt());
        // the backend's answer shows the thanks dialog, whose OK closes the screen
        String thanks = feedback.getString(2131952661);
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(thanks));
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, feedback.getString(R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(ok.get(0).performClick());
        assertTrue(feedback.isFinishing());
    }
}
