package app.actions

import consent.ConsentManager
import consent.ConsentStatus

/**
 * What runs once the consent form on the splash screen closes (kind 12, the only kind the code
 * builds): the check is over with the form shown and answered, so the splash may go on to its ad.
 */
class SplashAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as ConsentManager).umpStatus.postValue(ConsentStatus.UMP_STATUS_SHOW_DIALOG_SUCCESS)
    }
}
