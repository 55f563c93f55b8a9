package com.dormerex.musicplayer.mp3.audio.player.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.notification.ResidentNotificationCoroutine
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import kotlinx.coroutines.launch

/**
 * Holds the resident notification. Started by MainActivity with the "firstLetter" extra (the
 * letter the notification shows, "M" when missing): it posts the resident notification
 * (ResidentNotificationCoroutine) and then keeps it as its foreground notification, which is the
 * state NotificationResidentHelper looks for (the foreground-service flag on id 10001). Where the
 * system refuses the foreground start, the notification stays posted and the service stops.
 */
class NotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val firstLetter = intent?.getStringExtra("firstLetter") ?: "M"
        MyApp.instance.appScope.launch {
            ResidentNotificationCoroutine(applicationContext, firstLetter, null).invokeSuspend(Unit)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val posted = manager.activeNotifications.firstOrNull { it.id == RESIDENT_NOTIFICATION_ID }
            val foreground = posted != null && try {
                startForeground(RESIDENT_NOTIFICATION_ID, posted.notification)
                true
            } catch (e: Exception) {
                false
            }
            if (!foreground) {
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    companion object {
        /** The id NotificationResidentHelper posts the resident notification under. */
        const val RESIDENT_NOTIFICATION_ID = 10001
    }
}
