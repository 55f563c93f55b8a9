/*
 * Static helpers that wrap single Android calls: looking up a fixed notification channel, building
 * a foreground-service PendingIntent, registering a broadcast receiver with a fixed flag, and
 * seeking a MediaPlayer to the nearest sync frame.
 */
package app.bridge;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;

import com.bytedance.sdk.openadsdk.oem.IPMiBroadcastReceiver;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

public final class NotificationHelper {

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        // NotificationManager returns null when no channel with this id exists.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static PendingIntent foregroundPendingIntent(PlaybackService svc, Intent intent, int flags) {
        // The request code is always 0, so a second call with an equal intent and flags can match
        // the same PendingIntent.
        return PendingIntent.getForegroundService(svc, 0, intent, flags);
    }

    public static void registerBroadcast(Context context, IPMiBroadcastReceiver receiver, IntentFilter filter) {
        // Flag 2 is Context.RECEIVER_EXPORTED.
        context.registerReceiver(receiver, filter, 2);
    }

    public static void seekToClosestSync(MediaPlayer player, long position) {
        // SEEK_CLOSEST_SYNC picks whichever sync frame is nearest, before or after the position.
        player.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
    }
}
