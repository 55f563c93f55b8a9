package com.dormerex.musicplayer.mp3.audio.player;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The events the app logs reach the served Firebase Analytics. Without the project's Firebase config it drops
 * them, so the test reads them where they enter it: a shadow of its logEvent records each name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.EventLog.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsTest {

    @Implements(FirebaseAnalytics.class)
    public static class EventLog {
        static final List<String> names = new CopyOnWriteArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            names.add(name);
        }
    }

    @Test
    public void theStartsScreensAndAdRequestsAreLoggedToFirebaseAnalytics() throws Exception {
        AppHost.online();
        AppHost.startApp();
        assertTrue(EventLog.names.toString(), EventLog.names.containsAll(
                List.of("open_show", "ad_img_open_request", "home_first_show")));
    }
}
