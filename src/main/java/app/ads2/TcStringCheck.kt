package app.ads2

import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import kotlinx.coroutines.launch

/**
 * Hands the stored IAB TCF consent string on to Firebase's consent settings ([MonitorUmpConsent]),
 * in the splash screen's scope. The consent flow runs it once at once and again whenever the
 * string changes (kind 0, the only kind the code builds).
 */
class TcStringCheck(
    private val kind: Int,
    private val activity: SplashActivity,
    private val pref: SharedPreferences,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch { MonitorUmpConsent(activity, pref).run() }
    }
}
