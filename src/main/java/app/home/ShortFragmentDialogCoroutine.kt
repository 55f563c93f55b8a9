/*
 * Waits 500 ms, then calls showFeedbackDialog(true) on the fragment.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun ShortFragment.showFeedbackDialogAfterDelay() {
    delay(500)
    showFeedbackDialog(true)
}
