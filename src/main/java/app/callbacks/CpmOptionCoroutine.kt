package app.callbacks

import androidx.lifecycle.withStarted
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity
import kotlinx.coroutines.delay

suspend fun cpmOptionCoroutine(activity: SettingMainActivity) {
    // The one-second delay comes before the lifecycle wait, so loading stays visible at least that
    // long.
    delay(1000L)
    // Hides the loading state once the activity is at least started
    activity.lifecycle.withStarted(HideLoadingAction(activity))
}
