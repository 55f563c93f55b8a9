/*
 * Static one-line wrappers over Android audio-focus and notification-channel calls.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;

public final class PushSystemUtils {

    /**
     * Returns the same builder, so calls can be chained.
     */
    public static AudioFocusRequest.Builder disablePauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static NotificationChannel getDefaultChannel(NotificationManager notificationManager) {
        // Android returns null when no channel has this id.
        return notificationManager.getNotificationChannel("default_channel_id");
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        // Builds a fresh builder on each call, with the focus gain type fixed at 2.
        return new AudioFocusRequest.Builder(2);
    }
}
