/*
 * Decides whether a daily-list push may open a full-screen activity, and attaches that full-screen
 * intent to a notification builder. getShowBlockReason returns 0 when every check passes, or a
 * code from 1 to 5 for the first check that fails. applyTodayFsi calls it first. On a refusal it
 * stores the push as JSON, plus the refusal time, under preference keys that PushFsi.tryShow reads
 * later. On success it clears the stored push and sets BaseLockScreenActivity.isVisible, which
 * makes later checks return 5 while it stays true.
 */
package app.push

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.factory.BaseLockScreenActivity
import app.json.JsonParser
import config.ProcessConfig
import androidx.core.app.NotificationManagerCompat
import prefs.PreferenceStore
import app.util.AnalyticsLogger
import app.util.SongCache
import app.util2.DeviceUtils
import app.util2.getDaysSinceInstall
import com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity.TodayFsiActivity
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData

/**
 * The checks run in a fixed order and the first failure wins: 1 means the remote minimum install
 * age is not reached, 2 means notifications are off, 3 means full-screen notifications are not
 * allowed, 4 means the device is unlocked, and 5 means the lock-screen activity is already
 * showing.
 */
fun getShowBlockReason(context: Context): Int {
    var registerValue = 1.toString()
    if (!TextUtils.isEmpty("fsi_todaylist_register")) {
        try {
            val mmkv = PreferenceStore.getMmkv()
            if (mmkv != null) {
                // A null decoded string becomes "", which toIntOrNull cannot parse, so the value
                // falls back to 1, just as when nothing is stored.
                registerValue = mmkv.decodeString("fsi_todaylist_register", registerValue) ?: ""
            }
        } catch (e: Throwable) {
        }
    }
    val value = try {
        registerValue.toIntOrNull() ?: 1
    } catch (e: Throwable) {
        1
    }
    val daysSinceInstall = getDaysSinceInstall()
    // Example: a stored value of 3 returns 1 while getDaysSinceInstall gives 0, 1 or 2, and lets
    // the check pass from day 3 on.
    if (value > daysSinceInstall) {
        return 1
    }

    // How notifications count as enabled depends on the two DeviceUtils OS flags;
    // tryShowActiveOldUser uses the same three-way branch.
    if (!DeviceUtils.isLegacyOs()) {
        if (!SongCache.isFlagEnabled()) {
            return 2
        }
    } else if (!DeviceUtils.isNotificationChannelRequired()) {
        if (
            !SongCache.isFlagEnabled() ||
            !NotificationManagerCompat.from(context).areNotificationsEnabled()
        ) {
            return 2
        }
    } else if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        return 2
    }

    if (!SongCache.canShowFullScreenNotification()) {
        return 3
    }

    val keyguardManager = context.getSystemService("keyguard") as KeyguardManager
    val powerManager = context.getSystemService("power") as PowerManager
    val isKeyguardLocked = keyguardManager.isKeyguardLocked
    val isKeyguardSecure = keyguardManager.isKeyguardSecure
    val isInteractive = powerManager.isInteractive
    // Refused while the device is unlocked and either secured or in use
    if (!isKeyguardLocked && (isKeyguardSecure || isInteractive)) {
        return 4
    }

    if (BaseLockScreenActivity.isVisible) {
        return 5
    }

    return 0
}

fun applyTodayFsi(
    builder: NotificationCompat.Builder,
    context: Context,
    pushData: PushData,
) {
    // Only pushes whose pushId is "dailylist" get a full-screen intent; for any other push the
    // builder is left untouched.
    if (pushData.pushId != "dailylist") {
        return
    }
    AnalyticsLogger.logRemoteEvent("full_todaylist_start")
    val reason = getShowBlockReason(context)
    if (reason != 0) {
        AnalyticsLogger.logRemoteEvent("full_todaylist_refuse", reason.toString())
        val data = JsonParser.getGson().toJson(pushData)
        // The refused push is saved so that PushFsi.tryShow can retry it later on the same day.
        PreferenceStore.putString("BtC8e6AEDS9fZ5tMX", data)
        val version = ProcessConfig.value
        PreferenceStore.putLong(System.currentTimeMillis(), "FtkRyCJh10EDTuOn")
        return
    }
    AnalyticsLogger.logRemoteEvent("full_todaylist_success")
    // Clearing the stored JSON makes PushFsi.tryShow find nothing to replay.
    PreferenceStore.putString("BtC8e6AEDS9fZ5tMX", "")
    // This is set before the intent is attached, so a second daily-list push that reaches
    // getShowBlockReason is refused with 5.
    BaseLockScreenActivity.isVisible = true

    val intent = Intent(context, TodayFsiActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION

    // Using notifyId as the request code gives one pending intent per notification id.
    // FLAG_UPDATE_CURRENT updates an existing one instead of creating another.
    // highPriority = true sets flag 128, Notification.FLAG_HIGH_PRIORITY
    builder.setFullScreenIntent(PendingIntent.getActivity(
        context,
        pushData.notifyId,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    ), true)
}
