/*
 * Posts the built system notification under pushData.notifyId and then records the push as shown.
 * Primary pushers first get the resident notification and a 500 ms pause. Because notify replaces
 * any notification with the same id, a repeated notifyId overwrites the earlier one.
 */
package app.push

import android.content.Context
import app.notification.NotificationResidentHelper
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.delay

/**
 * 显示系统通知任务类，负责显示系统通知
 */
class ShowSystemNotificationJob(
    private val pushBase: PushNotifier,
    private val context: Context,
    private val builder: NotificationCompat.Builder,
    private val pushData: PushData
) {

    suspend operator fun invoke() {
        if (pushBase.isPrimaryPusher()) {
            NotificationResidentHelper.tryShowNotification(context, true)
            delay(500L)
        }
        val notification = builder.build()
        with(pushBase.notificationManager) {
            notify(pushData.notifyId, notification)
        }
        pushBase.recordPushShown(pushData)
    }
}
