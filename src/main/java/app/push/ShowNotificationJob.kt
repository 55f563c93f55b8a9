/*
 * Posts a prebuilt notification for a push and records it as shown. For a primary pusher, it first
 * raises the resident notification and waits 500 ms. pushData.notifyId is the notification id, so
 * reusing an id replaces the earlier notification.
 */
package app.push

import android.content.Context
import app.notification.NotificationResidentHelper
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.delay

/**
 * 显示通知任务类，负责显示标准通知
 */
class ShowNotificationJob(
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
