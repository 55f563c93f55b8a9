package consent

/**
 * States of the UMP (GDPR consent) check that ConsentManager.status goes through on the splash
 * screen. Ads wait until it is FINISH, SHOW_DIALOG_SUCCESS or HAS_SHOW.
 */
enum class ConsentStatus {
    /** The check has started (no consent string stored yet). */
    UMP_STATUS_START,

    /** The consent SDK answered that a form is needed. */
    UMP_STATUS_INIT_SUCCESS,

    /** The consent form is being requested. */
    UMP_STATUS_START_DIALOG,

    /** The consent form was shown and answered. */
    UMP_STATUS_SHOW_DIALOG_SUCCESS,

    /** No form is needed (outside the EU, offline or timed out): the check is over. */
    UMP_STATUS_FINISH,

    /** A consent string (IABTCF_TCString) was already stored: nothing to ask. */
    UMP_STATUS_HAS_SHOW
}
