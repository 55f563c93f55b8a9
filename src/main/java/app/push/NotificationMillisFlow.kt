/*
 * Builds a flow that emits the same push payload repeatedly, reading the count from MMKV key
 * push_onebyeone_num and waiting one second after each emission.
 */
package app.push

import android.text.TextUtils
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import prefs.PreferenceStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 按 MMKV 中配置的次数（默认 5 次）重复发出 [pushData]，每次间隔 1 秒。
 */
internal fun notificationMillisFlow(pushData: PushData): Flow<PushData> = flow {
    var value = "5"
    if (!TextUtils.isEmpty("push_onebyeone_num")) {
        try {
            val mmkv = PreferenceStore.getMmkv()
            if (mmkv != null) {
                value = mmkv.decodeString("push_onebyeone_num", value) ?: ""
            }
        } catch (e: Throwable) {
        }
    }
    val count: Int = try {
        // Empty or non-numeric text falls back to 5; a zero or negative count emits nothing.
        value.toIntOrNull() ?: 5
    } catch (e: Throwable) {
        5
    }
    for (i in 0 until count) {
        emit(pushData)
        delay(1000)
    }
}
