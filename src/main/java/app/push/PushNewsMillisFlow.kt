/*
 * Emits the same cached news push into a flow collector again and again, once per second, with the
 * repeat count read from stored config.
 */
package app.push

import android.text.TextUtils
import prefs.PreferenceStore
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 定期型新闻推送
 *
 * @property cacheData PushData
 */
internal class PushNewsMillisFlow(private val cacheData: PushData) {

    suspend fun emitTo(collector: FlowCollector<PushData>) {
        //按配置的次数重复发送，每次间隔1秒
        var defaultSpeedCount = 5
        val key = "push_onebyeone_num"
        if (!TextUtils.isEmpty(key)) {
            try {
                val pushOneByoneCount = PreferenceStore.getMmkv()?.decodeString(
                    key, "5"
                )
                // Non-numeric text falls back to 5, and a zero or negative count makes repeat emit
                // nothing.
                defaultSpeedCount = pushOneByoneCount?.toIntOrNull() ?: 5
            } catch (e: Throwable) {
            }
        }
        repeat(defaultSpeedCount) {
            collector.emit(cacheData)
            // The delay also follows the last emit, so a count of 5 keeps the caller suspended for
            // about five seconds.
            delay(1000L)
        }
    }
}
