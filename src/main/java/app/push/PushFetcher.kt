/*
 * Picks one push by the parity of the stored notification show count, using the group builders and
 * fill helpers inherited from PushNotifier.
 */
package app.push

import app.util.SongCache
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData

internal object PushFetcher : PushNotifier() {
    /**
     * 按通知展示次数的奇偶选择一条推送
     */
    suspend fun pickSingle(): List<PushData> {
        // An even count, zero included, takes the hot-info path, and an odd count takes the era
        // path.
        val ent = SongCache.getNotificationShowTimes() % 2 == 0
        return if (ent) {
            listOf(
                fillHotInfo(
                    buildPushGroupOne()
                )
            )
        } else {
            listOf(
                fillEraInfo(
                    buildPushGroupTwo()
                )
            )
        }
    }
}
