/*
 * Drives the app from a full start to its about page. The fifth main tab is selected and its
 * header tapped, and AppHost builds the activity queued by that tap. The test reads the version
 * text, then taps the start and the end of the links text. Each tap must queue an ACTION_VIEW
 * intent whose last path segment names the page.
 */
package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import binding.AboutMeBinding;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.AboutMeActivity;

/** Settings -> About: the app's version shows, and each link opens its page. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheVersionAndItsLinksOpenTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = AppHost.startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout_06b6)).getTabAt(4).select();
        // The idle lets the tab switch run before the header is looked up and clicked.
        AppHost.idle(500);
        main.findViewById(R.id.header).performClick();
        AppHost.idle(500);
        // Robolectric only records the start, so AppHost builds the queued AboutMeActivity itself.
        AboutMeActivity about = (AboutMeActivity) AppHost.start(shadowOf(app).getNextStartedActivity());
        AboutMeBinding binding = about.getViewBinding();
        assertEquals("V1.0", binding.versionText.getText().toString());

        TextView links = binding.linksText;
        Spanned text = (Spanned) links.getText();
        String terms = about.getString(R.string.terms_of_use);
        String privacy = about.getString(R.string.privacy_policy);
        // Starts left over from the launch are drained here, so that each later read of the next
        // started activity returns the intent a link tap queued.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start left queued
        }
        assertEquals("terms-service.html", tap(text, 0, links, app));
        // The privacy link sits at the end of the text, so its first character is at length minus
        // its length.
        assertEquals("privacy-policy.html", tap(text, text.length() - privacy.length(), links, app));
        // The text must be the terms label, three separator characters, then the privacy label,
        // which is why position 0 falls in the terms link.
        assertEquals(terms.length() + 3 + privacy.length(), text.length());
    }

    /** Taps the link at a position and returns the last path segment of the page it opens. */
    private static String tap(Spanned text, int position, TextView links, Application app) {
        // This fires the first ClickableSpan covering one character at the position; with no span
        // there, the index 0 access fails the test.
        text.getSpans(position, position + 1, ClickableSpan.class)[0].onClick(links);
        AppHost.idle(200);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getData().getLastPathSegment();
    }
}
