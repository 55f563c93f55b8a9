/*
 * Picks the push content for the silent old-user job. It branches on whether the stored
 * notification show count is even or odd, and the multi-push path adds a random choice. A base
 * item from PushNotifier is passed to an inherited fill or build helper. Single results are
 * wrapped with listOf, so callers always receive a list.
 */
package app.push

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import app.util.SongCache
import kotlin.random.Random

/**
 * @Description: 沉默用户
 */
object SilentOldUserPushSource : PushNotifier() {

    /**
     * 不带音乐封面推送一条
     */
    suspend fun pickSinglePush(): List<PushData> {
        // For example, a count of 4 gives a group-one item with hot info, and a count of 5 gives a
        // group-two item with era info.
        return if (SongCache.getNotificationShowTimes() % 2 == 0) {
            PushNotifier.buildPushGroupOne().let {
                fillHotInfo(it)
            }.let {
                listOf(it)
            }
        } else {
            PushNotifier.buildPushGroupTwo().let {
                fillEraInfo(it)
            }.let {
                listOf(it)
            }
        }
    }

    // 带有音乐封面
    suspend fun pickMultiplePushes(): List<PushData> {
        return if (SongCache.getNotificationShowTimes() % 2 == 0) {
            PushNotifier.buildPushGroupOne().let {
                // There is a 50% chance of one era item, and otherwise whatever list
                // buildUlikePushes returns.
                if (Random.nextInt(2) == 0) {
                    fillEraInfo(it).let {
                        listOf(it)
                    }
                } else {
                    buildUlikePushes(it)
                }
            }
        } else {
            PushNotifier.buildPushGroupTwo().let {
                // Values 0, 1, 2 and 3 are equally likely, so random, hot, daily and equalizer
                // content each appear a quarter of the time.
                when (Random.nextInt(4)) {
                    0 -> {
                        buildRandomPushes(it)
                    }

                    1 -> {
                        fillHotInfo(it).let {
                            listOf(it)
                        }
                    }

                    2 -> {
                        fillDailyInfo(it).let {
                            listOf(it)
                        }
                    }

                    else -> {
                        fillEqualizerInfo(it).let {
                            listOf(it)
                        }
                    }
                }
            }
        }
    }
}
