package app.base

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.util.AnalyticsLogger
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity

/**
 * The answer to the audio-permission request made before the music space opens: once granted,
 * the space screen opens from the screen that asked. Kind 1: [target] is the activity (the
 * "clean" push on the main screen); kind 2: [target] is the fragment whose tab asked.
 */
class PermissionResultHandler(private val target: Any?, private val kind: Int) : (Boolean, Boolean) -> Unit {
    override fun invoke(granted: Boolean, allGranted: Boolean) {
        if (!granted) return
        val activity = when (kind) {
            1 -> target as Activity
            else -> (target as Fragment).activity ?: return
        }
        AnalyticsLogger.logEvent("home_storage_click")
        activity.startActivity(Intent(activity, MusicSpaceActivity::class.java))
    }
}
