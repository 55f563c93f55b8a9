package consent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.g1_2
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity

/**
 * The splash screen's view model: the state of the UMP (GDPR consent) check, one of the
 * ConsentStatus values, which decides when the open ad may load.
 */
class ConsentManager : StatusViewModel() {
    val status = MutableLiveData<ConsentStatus>()

    /** The same state as [status], under the name the consent flow (g1_2 kind 6) posts to. */
    val umpStatus: MutableLiveData<ConsentStatus>
        get() = status

    /**
     * Goes on once the UMP check has answered whether consent must be asked ([isInEu]): without
     * it the check is finished; with it the consent form is requested for [activity]
     * (g1_2 kind 6).
     */
    fun dispatchAfterConsentState(isInEu: Boolean, activity: SplashActivity) {
        g1_2(6, this, activity).invoke(isInEu)
    }
}
