/*
 * Runnable that fetches the ActivityManager system service and passes it to
 * AnrDetector.reportAnrStack, honouring the same disabled-class switch.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.e_2
import crash.CrashReporter

class AnrStackTask : Runnable {
    override fun run() {
        if (CrashReporter.disabledClasses.contains(AnrDetector::class.java)) return

        // Exceptions are dropped here; only other throwables, such as Errors, reach handleError.
        try {
            val activityManager = e_2.a()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.reportAnrStack(activityManager)
        } catch (e: Exception) {
            // Fail safe
        } catch (e: Throwable) {
            CrashReporter.handleError(AnrDetector::class.java, e)
        }
    }
}
