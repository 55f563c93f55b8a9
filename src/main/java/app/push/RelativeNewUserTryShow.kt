/*
 * Builds the pushes for a user segment and shows them according to notification permission.
 * loadUsers picks the pushes through PushDataFactory on the IO dispatcher and tags each one with
 * the segment label and a hasSong flag. When notifications are allowed, every push is shown as a
 * custom push. Otherwise only the first push is shown through showPush, and only if a stored
 * switch value parses to 1.
 */
package app.push

import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import prefs.PreferenceStore
import app.util.SongCache
import app.util2.DeviceUtils
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 相对新用户尝试显示推送，负责处理新用户推送投放逻辑
 */
object RelativeNewUserTryShow {

    /**
     * Errors thrown while loading happen outside the try and reach the caller. Errors thrown while
     * showing are caught and dropped.
     */
    suspend fun tryShow(relativeUser: UserSegment, context: Context) {
        val pushDataList = withContext(Dispatchers.IO) {
            loadUsers(relativeUser)
        }
        try {
            // Below N only the in-app switch counts, from T on only the system setting
            val notificationsAllowed = if (!DeviceUtils.isAtLeastN()) {
                SongCache.isPushSwitchOn()
            } else if (!DeviceUtils.isAtLeastT()) {
                SongCache.isPushSwitchOn() &&
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            if (notificationsAllowed) {
                for (pushData in pushDataList) {
                    PushDataFactory.showCustomPush(context, pushData)
                }
            } else {
                // The switch defaults to "1". A null MMKV or a read error keeps that default. A
                // null decode gives "", which does not parse and falls back to 1. So "0"
                // suppresses the push, while "abc" still shows it.
                var switchValue = "1"
                if (!TextUtils.isEmpty("img_push_media_switch")) {
                    try {
                        val mmkv: MMKV? = PreferenceStore.getMmkv()
                        if (mmkv != null) {
                            switchValue = mmkv.decodeString("img_push_media_switch", switchValue) ?: ""
                        }
                    } catch (e: Throwable) {
                        // keep the default value
                    }
                }
                val shouldShowFirst = try {
                    switchValue.toIntOrNull() ?: 1
                } catch (e: Throwable) {
                    1
                }
                // An empty list shows nothing even when the switch is on.
                if (shouldShowFirst == 1 && pushDataList.isNotEmpty()) {
                    val firstPush = pushDataList.first()
                    PushDataFactory.showPush(context, firstPush)
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * When notifications are enabled, this returns the full push list with hasSong set to 1.
     * Otherwise it returns a single push with hasSong set to 0. In both cases every push carries
     * the segment's label.
     */
    private suspend fun loadUsers(relativeUser: UserSegment): List<PushData> {
        return when {
            PushDataFactory.isNotificationEnabled() -> {
                val pushList = PushDataFactory.pickPushList()
                for (pushData in pushList) {
                    pushData.hasSong = 1
                    pushData.userType = relativeUser.label
                }
                pushList
            }
            else -> {
                val singleList = PushDataFactory.pickSinglePush()
                for (pushData in singleList) {
                    pushData.hasSong = 0
                    pushData.userType = relativeUser.label
                }
                singleList
            }
        }
    }
}
