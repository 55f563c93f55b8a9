package guide

import app.util2.daysBetween
import prefs.PreferenceStore

/**
 * Set-up of the home screen's guides, run when MainActivity loads its tabs.
 */
object GuideConfig {
    /** Index of the exit guide page of the current turn (an ExitGuidePages position). */
    const val KEY_EXIT_GUIDE_INDEX = "9mdWaVcPDQ1QLlDZ"

    /** When the exit guide last moved on to its next page. */
    const val KEY_EXIT_GUIDE_TURN_TIME = "exit_guide_turn_time"

    /**
     * Moves the exit guide on to its next page once per calendar day, wrapping after the last
     * page. The first call ever keeps page 0 and only stores the time.
     */
    fun init() {
        val now = System.currentTimeMillis()
        val lastTurn = PreferenceStore.getLong(KEY_EXIT_GUIDE_TURN_TIME, 0L)
        if (lastTurn == 0L) {
            PreferenceStore.putLong(now, KEY_EXIT_GUIDE_TURN_TIME)
            return
        }
        if (daysBetween(now, lastTurn) > 0) {
            val count = ExitGuidePages.entries.size
            val index = PreferenceStore.getInt(KEY_EXIT_GUIDE_INDEX, 0)
            PreferenceStore.putInt(if (index + 1 < count && index >= 0) index + 1 else 0, KEY_EXIT_GUIDE_INDEX)
            PreferenceStore.putLong(now, KEY_EXIT_GUIDE_TURN_TIME)
        }
    }
}
