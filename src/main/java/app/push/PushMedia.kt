/*
 * After a five-second delay, it classifies the user, builds a group-three push filled with daily
 * info on the IO dispatcher, sets hasSong from notification enablement and userType from the
 * segment label, and then shows the push through PushNone, swallowing any display exception.
 */
package app.push

import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.tryShowMedia() {
    delay(5000)
    val classification = SegmentClassifier.classify()
    val pushData = withContext(Dispatchers.IO) {
        PushNone.INSTANCE.fillDailyInfo(PushNotifier.buildPushGroupThree()).also {
            it.hasSong = if (PushNone.INSTANCE.isNotificationEnabled()) 1 else 0
            it.userType = classification.label
        }
    }
    try {
        PushNone.INSTANCE.showPush(this, pushData)
    } catch (e: Exception) {
        e.toString()
    }
}
