package com.dormerex.musicplayer.mp3.audio.player;

import android.app.NotificationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The host's notification service where the user has allowed the app full-screen notifications (Android 14's
 * special permission, which Robolectric's service always denies); it keeps Robolectric's record of posted
 * notifications.
 */
@Implements(NotificationManager.class)
public class HostFullScreenIntents extends ShadowNotificationManager {

    @Implementation
    protected boolean canUseFullScreenIntent() {
        return true;
    }
}
