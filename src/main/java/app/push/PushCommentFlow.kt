/*
 * Emits the same PushData into the collector a stored number of times, waiting one second after
 * each emit.
 */
package app.push

import android.text.TextUtils
import prefs.PreferenceStore
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<PushData>.PushCommentFlow(pushData: PushData){
    var sendNumValue = "5"
    if (!TextUtils.isEmpty("push_onebyeone_num")) {
        try {
            val mmkv = PreferenceStore.getMmkv()
            if (mmkv != null) {
                sendNumValue = mmkv.decodeString("push_onebyeone_num", sendNumValue) ?: ""
            }
        } catch (e: Throwable) {
            // keep the default value
        }
    }
    val sendNum = try {
        sendNumValue.toIntOrNull() ?: 5
    } catch (e: Throwable) {
        5
    }
    // A stored "" or non-number falls back to 5, while "0" or a negative value emits nothing. With
    // 5, the call takes about five seconds, because the delay also follows the last emit.
    repeat(sendNum) {
        emit(pushData)
        delay(1000)
    }
}
