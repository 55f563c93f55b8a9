/*
 * Turns a news message map into an expandable rich push. It also replays a push saved as JSON in
 * preferences once notifications are allowed. The saved JSON is cleared before the replay starts,
 * so a later call finds an empty string and shows nothing. isPrimaryPusher returns false, which
 * the show jobs check before raising the resident notification and pausing.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.json.JsonParser
import prefs.PreferenceStore
import com.google.gson.reflect.TypeToken
import app.util.SongCache
import app.util.UrlQueryUtil
import app.util2.DeviceUtils
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 新闻推送处理器，负责处理新闻类型的推送通知
 */
object PushNews : PushNotifier() {

    override fun isPrimaryPusher(): Boolean {
        return false
    }

    suspend fun buildNewsPush(map: Map<String, String>): PushData {
        val pushData = buildPushGroupThree()
        val newsId = map["news_id"] ?: ""
        val linkUrl = map["link_url"] ?: ""
        val coverUrl = map["cover_url"] ?: ""
        pushData.from = "news"
        pushData.pushId = "news"
        pushData.title = map["title"] ?: ""
        pushData.content = map["content"] ?: ""
        pushData.url = UrlQueryUtil.appendQueryParams(
            "img://newsInfo",
            linkedMapOf(
                "newsId" to newsId,
                "webUrl" to URLEncoder.encode(linkUrl, "UTF-8")
            )
        )
        // Loads the icon from the cover URL, and keeps the URL too, because tryShowAgain reloads
        // the icon from coverUrl after reading the push back from JSON.
        pushData.icon = loadBitmap(coverUrl)
        pushData.coverUrl = coverUrl
        pushData.isExpand = true
        return pushData
    }

    fun tryShowAgain(context: Context) {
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
            // An empty string means no push is saved, and this skips parsing.
            val pushJson: String = PreferenceStore.getString("R0ksUIwh4dQePMX1")
            val pushData = when {
                pushJson.isNotEmpty() -> parsePushData(pushJson)
                else -> null
            }
            if (pushData != null) {
                // Clears the stored JSON before launching, so a second call made while the first
                // is still loading does not show the same push again.
                PreferenceStore.putString("R0ksUIwh4dQePMX1", "")
                // The bitmap is fetched on the IO dispatcher. The push then goes through
                // PushNewsMillisFlow, and whatever it emits is shown with showRichPush.
                scope.launch {
                    withContext(Dispatchers.IO) {
                        pushData.icon = loadBitmap(pushData.coverUrl)
                    }
                    PushNewsMillisFlow(pushData).emitTo {
                        showRichPush(context, it)
                    }
                }
            }
        }
    }

    private fun parsePushData(json: String): PushData? {
        return try {
            // Malformed JSON throws inside Gson and is turned into null, so tryShowAgain shows
            // nothing.
            JsonParser.getGson().fromJson<PushData>(json, object : TypeToken<PushData>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
