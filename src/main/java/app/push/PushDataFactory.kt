/*
 * Chooses which pushes to build, alternating on the count of notifications shown so far. An even
 * count uses group one, an odd count uses group two plus a random variant. The group builders and
 * fillers are inherited from PushNotifier.
 */
package app.push

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import app.util.SongCache
import kotlin.random.Random

/**
 * 推送数据工厂类，负责选择和构建推送内容
 */
object PushDataFactory : PushNotifier() {

    suspend fun pickPushList(): List<PushData> {
        val showTimes = SongCache.getNotificationShowTimes()
        // With a count of 4, group one's data is passed to buildUlikePushes. With a count of 5,
        // group two is used.
        return if (showTimes % 2 == 0) {
            val data = buildPushGroupOne()
            buildUlikePushes(data)
        } else {
            val data = buildPushGroupTwo()
            // nextInt(5) gives 0 to 4, so each branch has a one-in-five chance. Only 4 reaches the
            // equalizer filler.
            when (Random.nextInt(5)) {
                0 -> buildRandomPushes(data)
                1 -> listOf(fillHotInfo(data))
                2 -> listOf(fillEraInfo(data))
                3 -> listOf(fillDailyInfo(data))
                else -> listOf(fillEqualizerInfo(data))
            }
        }
    }

    /**
     * Uses the same parity split as pickPushList but returns exactly one push. An even count
     * always gets the daily filler.
     */
    suspend fun pickSinglePush(): List<PushData> {
        val showTimes = SongCache.getNotificationShowTimes()
        return if (showTimes % 2 == 0) {
            val data = buildPushGroupOne()
            listOf(fillDailyInfo(data))
        } else {
            val data = buildPushGroupTwo()
            // nextInt(2) gives 0 or 1, so the hot and era fillers are equally likely.
            val variant = Random.nextInt(2)
            if (variant == 0) {
                listOf(fillHotInfo(data))
            } else {
                listOf(fillEraInfo(data))
            }
        }
    }
}
