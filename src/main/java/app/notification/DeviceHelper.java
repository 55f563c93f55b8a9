/*
 * Thin static wrappers that each make one Android framework call on an object the caller passes
 * in: setting a configuration color mode, enabling channel vibration, requesting a pinned widget,
 * asking to dismiss the keyguard, and building or looking up a notification channel.
 */
package app.notification;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.res.Configuration;

import com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity.TodayFsiActivity;

public final class DeviceHelper {

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void requestPinWidget(AppWidgetManager appWidgetManager, ComponentName name, PendingIntent successCallback) {
        appWidgetManager.requestPinAppWidget(name, null, successCallback);
    }

    public static void dismissKeyguard(KeyguardManager keyguardManager, TodayFsiActivity activity) {
        keyguardManager.requestDismissKeyguard(activity, null);
    }

    /**
     * The id is always "equalizer_channel_id" and only the name and importance vary, so the
     * channel matches the id that EqualizerNotificationCoroutine's builder and setChannelId
     * target.
     */
    public static NotificationChannel createChannel(int importance, String name) {
        return new NotificationChannel(
                "equalizer_channel_id",
                name,
                importance
        );
    }

    public static NotificationChannel getChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }
}
