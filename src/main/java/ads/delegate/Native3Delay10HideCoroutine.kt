/*
 * Ten seconds later, hides adView3 and reports false, unless still loading or shown within the
 * last second.
 */
package ads.delegate

import android.view.View
import kotlinx.coroutines.delay

suspend fun Native3StyleDelegate.delay10Hide() {
    delay(10000)
    val current = System.currentTimeMillis() - shownAtMillis
    if (!loading && current > 1000L) {
        cancelJobs()
        adView3.visibility = View.GONE
        onVisibilityChanged.invoke(false)
    }
}
