/*
 * Picks push content by the parity of the stored show count. An even count builds a daily-info
 * push from group one, and an odd count fills group two with a randomly chosen helper.
 */
package app.push

import app.util.SongCache
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import kotlin.random.Random

internal object PushSelector : PushNotifier() {

    /**
     * 随机选择推送内容
     */
    suspend fun pickSingle(): List<PushData> {
        val ent = SongCache.getNotificationShowTimes() % 2 == 0
        return if (ent) {
            listOf(
                fillDailyInfo(
                    buildPushGroupOne()
                )
            )
        } else {
            val groupTwo = buildPushGroupTwo()
            // Each of the five cases is equally likely; case 0 returns whatever list
            // buildRandomPushes gives, and the others return one item.
            when (Random.nextInt(5)) {
                0 -> buildRandomPushes(groupTwo)
                1 -> listOf(fillHotInfo(groupTwo))
                2 -> listOf(fillEraInfo(groupTwo))
                3 -> listOf(fillUlikeInfo(groupTwo))
                else -> listOf(fillEqualizerInfo(groupTwo))
            }
        }
    }

    /**
     * 在两种内容中随机选择推送
     */
    suspend fun pickList(): List<PushData> {
        // Same even branch as pickSingle, but an odd count picks hot or era info with equal
        // chance.
        val ent = SongCache.getNotificationShowTimes() % 2 == 0
        return if (ent) {
            listOf(
                fillDailyInfo(
                    buildPushGroupOne()
                )
            )
        } else {
            val groupTwo = buildPushGroupTwo()
            when (Random.nextInt(2)) {
                0 -> listOf(fillHotInfo(groupTwo))

                else -> listOf(fillEraInfo(groupTwo))
            }
        }
    }
}
