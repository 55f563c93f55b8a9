package consent

/**
 * States of the UMP (GDPR consent) check that ConsentManager.status goes through on the splash
 * screen. Ads wait until it is FINISH, SHOW_DIALOG_SUCCESS or HAS_SHOW.
 */
object ConsentStatus {
    /** The check has started (no consent string stored yet). */
    const val UMP_STATUS_START = 0

    /** The consent SDK answered and a form may be needed. */
    const val UMP_STATUS_INIT_SUCCESS = 1

    /** The consent form is being requested. */
    const val UMP_STATUS_START_DIALOG = 2

    /** The consent form was shown and answered. */
    const val UMP_STATUS_SHOW_DIALOG_SUCCESS = 3

    /** No form is needed (outside the EU, offline or timed out): the check is over. */
    const val UMP_STATUS_FINISH = 4

    /** A consent string (IABTCF_TCString) was already stored: nothing to ask. */
    const val UMP_STATUS_HAS_SHOW = 5
}
