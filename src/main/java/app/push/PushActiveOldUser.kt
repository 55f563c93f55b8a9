/*
 * Builds a batch of push data for a user segment on the IO dispatcher and then shows it. When
 * PushSelector reports notifications disabled, it takes pickList and marks each entry hasSong = 0;
 * otherwise it takes pickSingle with hasSong = 1. Whether anything is shown depends on a separate
 * enablement check. If that passes, every entry is shown as a custom push; if not, the remote
 * "img_push_media_switch" value decides the fallback. Exceptions thrown while showing are
 * swallowed.
 */
package app.push

import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import prefs.PreferenceStore
import app.util.SongCache
import app.util2.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tryShowActiveOldUser(segment: UserSegment, context: Context) {
    val list = withContext(Dispatchers.IO) {
        val userType = segment.label
        val notifier = PushSelector
        if (!notifier.isNotificationEnabled()) {
            val pushList = notifier.pickList()
            for (data in pushList) {
                data.hasSong = 0
                data.userType = userType
            }
            pushList
        } else {
            val pushList = notifier.pickSingle()
            for (data in pushList) {
                data.hasSong = 1
                data.userType = userType
            }
            pushList
        }
    }
    try {
        // This is the same three-way enablement branch that getShowBlockReason uses for code 2.
        val isEnabled = if (!DeviceUtils.isLegacyOs()) {
            SongCache.isFlagEnabled()
        } else if (!DeviceUtils.isNotificationChannelRequired()) {
            SongCache.isFlagEnabled() &&
                NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        if (isEnabled) {
            for (data in list) {
                PushSelector.showCustomPush(context, data)
            }
            return
        }

        // A missing, null or unparseable value ends up as 1, so the single-entry fallback is on
        // unless the remote value says otherwise.
        var switchValue = 1.toString()
        if (!TextUtils.isEmpty("img_push_media_switch")) {
            try {
                val mmkv = PreferenceStore.getMmkv()
                if (mmkv != null) {
                    switchValue = mmkv.decodeString("img_push_media_switch", switchValue) ?: ""
                }
            } catch (e: Throwable) {
            }
        }
        val mediaSwitch = try {
            switchValue.toIntOrNull() ?: 1
        } catch (e: Throwable) {
            1
        }
        // Without notification permission only the first entry is shown, if enabled remotely
        if (mediaSwitch == 1 && list.isNotEmpty()) {
            PushSelector.showPush(context, list.first())
        }
    } catch (e: Exception) {
        e.toString()
    }
}
