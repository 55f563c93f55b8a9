/*
 * Loads pushes for a new user on the IO dispatcher, then decides how to show them from the device
 * mode, a cached flag and the system notification permission. When showing is enabled, every
 * loaded push goes through showCustomPush. Otherwise only the first push goes through showPush,
 * and only if a stored image-push switch reads 1. The nested loader picks content by whether
 * notifications are enabled and tags each item with the segment label.
 */
package app.push

import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import prefs.PreferenceStore
import app.util.SongCache
import app.util2.DeviceUtils
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 新用户的拉取显示
 * @property host 用户分组
 * @property localContext Context
 */
internal class PushNewUserTryShow(private val host: UserSegment, private val localContext: Context) {

    suspend fun tryShow() {
        // Loading runs outside the try below, so an exception thrown while loading reaches the
        // caller.
        val pushes = withContext(Dispatchers.IO) {
            PushNewUserLoader(host = host).load()
        }
        try {
            val enable: Boolean
            // In simple mode, compat mode depends only on system permission, and non-compat mode
            // needs both the cached flag and permission; outside simple mode only the flag counts.
            val isSimpleMode = DeviceUtils.isSimpleMode()
            if (isSimpleMode) {
                val isCompatMode = DeviceUtils.isCompatMode()
                enable = if (isCompatMode) {
                    NotificationManagerCompat.from(localContext).areNotificationsEnabled()
                } else {
                    SongCache.isFlagEnabled() && NotificationManagerCompat.from(localContext).areNotificationsEnabled()
                }
            } else {
                enable = SongCache.isFlagEnabled()
            }

            if (enable) {
                pushes.forEach {
                    PushFetcher.showCustomPush(localContext, it)
                }
            } else {
                //读取图片推送开关，默认开启
                var mediaSwitch = 1
                val key = "img_push_media_switch"
                if (!TextUtils.isEmpty(key)) {
                    try {
                        val switchValue = PreferenceStore.getMmkv()?.decodeString(key, "1")
                        // A missing or non-numeric value falls back to 1, so the switch stays on
                        // by default.
                        mediaSwitch = switchValue?.toIntOrNull() ?: 1
                    } catch (e: Throwable) {
                    }
                }
                val isConfigOn = mediaSwitch == 1
                if (isConfigOn) {
                    if (pushes.isNotEmpty()) {
                        PushFetcher.showPush(localContext, pushes.first())
                    }
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    private class PushNewUserLoader(private val host: UserSegment) {
        suspend fun load(): List<PushData> {
            val atype = host.label
            // hasSong records which branch built the data: 0 for the parity-picked single push, 1
            // for the random set built from group one.
            return if (!PushFetcher.isNotificationEnabled()) {
                PushFetcher.pickSingle().onEach {
                    it.hasSong = 0
                    it.userType = atype
                }
            } else {
                PushFetcher.buildRandomPushes(PushNotifier.buildPushGroupOne()).onEach {
                    it.hasSong = 1
                    it.userType = atype
                }
            }
        }
    }


}
