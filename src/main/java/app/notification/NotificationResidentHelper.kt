/*
 * Keeps one resident status-bar notification on screen and decides when to rebuild it, send it an
 * update or only report that it was shown. tryShowNotification is the entry point. It reads a
 * stored switch through MMKV, then checks an enable flag and, in some builds, notification
 * permission. It then chooses one path: broadcast an update, report an impression, or launch
 * showNotification on the app scope. showNotification cancels any notification that has
 * RESIDENT_NOTIFICATION_ID and runs ResidentNotificationCoroutine to build a new one. The first
 * show path also registers residentReceiver, guarded by receiverRegistered.
 */
package app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.playlist4.notificationManager
import prefs.PreferenceStore
import app.util.AnalyticsLogger
import app.util.SongCache
import app.util2.DeviceUtils
import app.util2.daysBetween
import app.util2.hoursBetween
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.tencent.mmkv.MMKV
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

object NotificationResidentHelper {

    /**
     * Id used to post, find and cancel the resident notification; every scan of active
     * notifications below matches on it.
     */
    const val RESIDENT_NOTIFICATION_ID = 10001

    /**
     * Set after the first registration of residentReceiver so later show paths do not register it
     * again; nothing here resets it.
     */
    private var receiverRegistered = false
    @JvmField val notificationManager = MyApp.instance.notificationManager

    /**
     * Ignores every action but the update action and does nothing while
     * isResidentNotificationActive is true; otherwise it rebuilds with the broadcast's firstLetter
     * extra, or "M" when the extra is missing.
     */
    private val residentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action != "action.update.resident.notification") {
                return
            }
            context?.let {
                if (isResidentNotificationActive(it)) {
                    return
                }
                showNotification(it, intent?.getStringExtra("firstLetter") ?: "M")
            }
        }
    }

    /**
     * Cancels an existing resident notification before building the new one, then returns at once:
     * the build runs later on the app scope.
     */
    private fun showNotification(ctx: Context, firstLetter: String) {
        val noti = ctx.notificationManager.activeNotifications
        for (notification in noti) {
            if (notification.id == RESIDENT_NOTIFICATION_ID) {
                notificationManager.cancel(RESIDENT_NOTIFICATION_ID)
                break
            }
        }
        val mainScope = MyApp.instance.appScope

        mainScope.launch {
            val customNotification = ResidentNotificationCoroutine(ctx, firstLetter, null)
            customNotification.invokeSuspend(Unit)
        }
    }

    /**
     * True only when a notification with RESIDENT_NOTIFICATION_ID is active and has the
     * foreground-service flag; a plain notification with that id gives false, and so does no
     * match.
     */
    private fun isResidentNotificationActive(ctx: Context): Boolean {
        val noti = ctx.notificationManager.activeNotifications
        for (it in noti) {
            if (it.id == RESIDENT_NOTIFICATION_ID) {
                // 0x40 is the foreground-service flag
                val flag =
                    (it.notification.flags and 0x40) != 0
                return flag
            }
        }
        return false
    }

    /**
     * Throttles impression reports. A call within an hour of the stored time does nothing.
     * Otherwise the day-level event is logged only when at least a day has passed, while the
     * timestamp, remote event and flush happen on every call that gets this far. Example: last
     * shown 3 hours ago logs only the remote event; 30 hours ago logs both; a stored 0 also logs
     * both.
     */
    fun reportResidentShow() {
        val curTime = System.currentTimeMillis()
        val prelastTime = PreferenceStore.getLong("resident_notification_show_time", 0)
        val isSameHour = hoursBetween(curTime, prelastTime) < 1
        if (isSameHour) {
            return
        }
        val lastTime = PreferenceStore.getLong("resident_notification_show_time", 0)
        val isSameDay = daysBetween(System.currentTimeMillis(), lastTime) < 1
        if (!isSameDay) {
            AnalyticsLogger.logEvent("czja", "img_resident_show")
        }
        PreferenceStore.putLong(System.currentTimeMillis(), "resident_notification_show_time")
        AnalyticsLogger.logRemoteEvent("img_resident_show")
        AnalyticsLogger.flush()
    }

    @JvmStatic
    fun tryShowNotification(context: Context, isResumeScene: Boolean) {
        // Defaults to "1", so a missing key or a failed read leaves the feature on. A null or
        // non-numeric value falls back to 1 through toIntOrNull.
        var residentSwitchValue: String? = 1.toString()
        if (!TextUtils.isEmpty("img_push_resident_switch")) {
            try {
                val mmkv: MMKV? = PreferenceStore.getMmkv()
                if (mmkv != null) {
                    residentSwitchValue = mmkv.decodeString("img_push_resident_switch", residentSwitchValue) ?: ""
                }
            } catch (e: Throwable) {
                // keep the default value
            }
        }
        val residentIntSwitchValue = try {
            residentSwitchValue?.toIntOrNull() ?: 1
        } catch (e: Throwable) {
            1
        }
        // Only 1 continues; "0" or any other number stops here.
        if (residentIntSwitchValue != 1) {
            return
        }
        // When DeviceUtils.isDebugMode is false, only SongCache.isFlagEnabled counts. Otherwise
        // system notification permission is also required, and the flag is skipped when
        // DeviceUtils.skipsFlagCheck is true.
        val notificationEnabled = if (!DeviceUtils.isDebugMode()) {
            SongCache.isFlagEnabled()
        } else if (!DeviceUtils.skipsFlagCheck()) {
            SongCache.isFlagEnabled() && NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
        } else NotificationManagerCompat.from(context)
            .areNotificationsEnabled()
        if (!notificationEnabled) {
            return
        }
        val scope = MyApp.instance.appScope
        // 监听是否要更新文案
        if (isResumeScene) {
            // With a foreground-flagged notification active, this sends the update broadcast with
            // SongCache.getUserGender() as firstLetter and returns without rebuilding; if none is
            // active, control falls through to the show path.
            if (isResidentNotificationActive(context)) {
                scope.launch {
                    val app = MyApp.instance
                    Intent("action.update.resident.notification")
                        .setPackage("com.dormerex.musicplayer.mp3.audio.player")
                        .also {
                            it.putExtra("firstLetter", SongCache.getUserGender())
                            app.sendBroadcast(it)
                        }
                }
                return
            }
        } else {
            // Outside the resume scene, any active notification with the id counts as shown,
            // whether or not it has the foreground flag: only the impression is reported.
            val notifications: Array<out StatusBarNotification> =
                context.notificationManager.activeNotifications
            for (notification in notifications) {
                val id = notification.id
                if (id == RESIDENT_NOTIFICATION_ID) {
                    reportResidentShow()
                    return
                }
            }
        }
        // Show path: rebuild, then register the receiver on the application instance with
        // RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered to it.
        scope.launch {
            var firstLetter = SongCache.getUserGender()
            showNotification(context, firstLetter)
            if (!receiverRegistered) {
                val filter = IntentFilter()
                filter.addAction("action.update.resident.notification")
                ContextCompat.registerReceiver(MyApp.instance, residentReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                receiverRegistered = true
            }
        }
    }
}
