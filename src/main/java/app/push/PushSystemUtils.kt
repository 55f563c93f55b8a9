package app.push

import android.app.NotificationChannel

/**
 * Channel settings of the pushes posted on a default-importance channel.
 */
object PushSystemUtils {

    /**
     * A default push channel does not vibrate; only the high-importance channel, configured
     * through DeviceHelper, has a vibration pattern. Like every channel setting, this must be made
     * before createNotificationChannel.
     */
    @JvmStatic
    fun configureChannel(channel: NotificationChannel) {
        channel.enableVibration(false)
    }
}
