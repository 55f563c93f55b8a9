/*
 * Shows short-video push notifications received as message data, as a non-primary notifier using
 * PushNotifier's scope, loadBitmap and showRichPush. tryShow parses the first video and builds its
 * PushData on Dispatchers.IO. If the device is unlocked and either has a secure lock or its screen
 * is on, tryShow repeats the notification through notificationMillisFlow. Otherwise it shows the
 * notification once and stores it as JSON. tryShowAgain later reads that stored JSON, clears it,
 * reloads the cover bitmap and replays it through the repeating flow, so the stored key is the
 * state shared by both calls.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.dormerex.musicplayer.mp3.audio.player.service.MessagingService
import prefs.PreferenceStore
import app.util.SongCache
import app.util2.DeviceUtils
import app.json.JsonParser
import cover.model.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PushShorts : PushNotifier() {

    override fun isPrimaryPusher(): Boolean = false

    /**
     * Suspends because of loadBitmap, and tryShow calls it only inside Dispatchers.IO.
     */
    suspend fun buildPushData(video: VideoItem): PushData {
        val pushData = buildPushGroupThree()
        pushData.from = "shorts"
        pushData.pushId = "shorts"
        pushData.title = MyApp.instance.getString(R.string.push_shorts_title)
        pushData.content =
            MyApp.instance.getString(R.string.push_shorts_content_param, video.mediaName)

        pushData.icon = loadBitmap(video.coverImgUrl)
        pushData.coverUrl = video.coverImgUrl
        pushData.url = "img://shortVideo"
        pushData.isExpand = true
        return pushData
    }

    /**
     * 处理 msg_type 为 3 的消息：解析 video_list，展示第一个短视频的通知。
     */
    fun tryShow(context: Context, msgData: Map<String, String>) {
        val data0 = msgData

        if (data0["msg_type"] != "3") return

        try {
            Gson().toJson(msgData)
        } catch (e: Exception) {
            e.toString()
        }

        val videoListJson = data0["video_list"] ?: return

        val type = object : TypeToken<List<VideoItem>>() {}.type
        // This parse sits outside any try block, so malformed video_list JSON throws out of
        // tryShow.
        val videos: List<VideoItem> = Gson().fromJson(videoListJson, type)

        if (videos.isEmpty()) return

        val video = videos.first()

        // Classified on the caller's thread before launching, and its label is later copied into
        // userType.
        val segment = SegmentClassifier.classify()

        // The cast throws ClassCastException unless the context is a MessagingService.
        val service = context as MessagingService

        scope.launch {
            val data = withContext(Dispatchers.IO) {
                val group = buildPushData(video)
                // hasSong records the notification-enabled state as 1 or 0.
                group.hasSong = if (isNotificationEnabled()) 1 else 0
                group.userType = segment.label
                group
            }

            try {
                val keyguardManager =
                    service.getSystemService(Context.KEYGUARD_SERVICE) as android.app.KeyguardManager
                val powerManager =
                    service.getSystemService(Context.POWER_SERVICE) as android.os.PowerManager


                val isLocked = keyguardManager.isKeyguardLocked
                val isSecure = keyguardManager.isKeyguardSecure
                val isScreenOn = powerManager.isInteractive

                // 未锁屏且（安全锁屏或屏幕开启）时按配置次数重复展示；
                // 否则写入 MMKV 以便之后再次展示，并立即展示一次
                if (!isLocked && (isSecure || isScreenOn)) {
                    notificationMillisFlow(data).collect {
                        showRichPush(service, it)
                    }
                } else {
                    // Saved so tryShowAgain can replay it later, and a newer save overwrites an
                    // older one.
                    val input = JsonParser.getGson().toJson(data)
                    PreferenceStore.putString("hsmGWiyOtOgsT2Zc", input)
                    showRichPush(service, data)
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * 从 MMKV 读取保存的短视频推送，清除保存的数据后再次展示。
     */
    fun tryShowAgain(context: Context) {
        // On older APIs only the SongCache flag decides. On newer APIs the system notification
        // setting must be on, and the flag is also required when the channel check fails.
        val canNotify = if (!DeviceUtils.isNewApi()) {
            SongCache.isFlagEnabled()
        } else if (!DeviceUtils.isChannelEnabled()) {
            SongCache.isFlagEnabled() && NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
        }

        if (!canNotify) return

        val jsonText = PreferenceStore.getString("hsmGWiyOtOgsT2Zc")
        if (jsonText.isEmpty()) return
        val data = try {
            JsonParser.getGson().fromJson<PushData>(
                jsonText, object : TypeToken<PushData>() {}.type
            )
        } catch (e: Exception) {
            return
        } ?: return

        // Cleared before showing, so one stored payload is replayed at most once.
        PreferenceStore.putString("hsmGWiyOtOgsT2Zc", "")

        scope.launch {
            val withIcon = withContext(Dispatchers.IO) {
                // The icon is rebuilt from coverUrl on IO before the repeated display.
                data.apply { icon = loadBitmap(coverUrl) }
            }
            notificationMillisFlow(withIcon).collect {
                showRichPush(context, it)
            }
        }
    }
}
