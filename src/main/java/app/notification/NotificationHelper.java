/*
 * Static helpers that each apply one setting: clearing a channel's sound, creating an immutable
 * foreground-service PendingIntent, and turning off delayed audio-focus gain.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioFocusRequest;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

public final class NotificationHelper {

    /**
     * Both notification coroutines call this before createNotificationChannel, because once a
     * channel exists the app can no longer change its sound.
     */
    public static void silenceChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static PendingIntent getForegroundServiceIntent(PlaybackService context, int requestCode, Intent intent) {
        return PendingIntent.getForegroundService(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static AudioFocusRequest.Builder disallowDelayedFocusGain(AudioFocusRequest.Builder b) {
        b.setAcceptsDelayedFocusGain(false);
        return b;
    }
}
