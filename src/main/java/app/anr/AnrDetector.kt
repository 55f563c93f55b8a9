/*
 * Reports an app-not-responding state with the main thread's stack. reportAnrStack asks the
 * ActivityManager for processes in an error state and acts only on NOT_RESPONDING entries whose
 * uid matches this process. For each such entry it turns the main looper thread's stack frames
 * into a JSON array string and sends it through Reporting with the entry's short message.
 * lastStack holds the last stack sent, so the same stack is not reported twice in a row. Nothing
 * runs when CrashReporter lists this class as disabled, and any throwable goes to
 * CrashReporter.handleError.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import crash.CrashReporter
import org.json.JSONArray
import report.Reporting
import report.ThreadChecker
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {

    val myUid = android.os.Process.myUid()
    val monitorExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastStack = ""
    val reportTask = AnrStackTask()

    fun reportAnrStack(activityManager: ActivityManager) {
        if (CrashReporter.disabledClasses.contains(AnrDetector::class.java)) return

        try {
            // A null list means no process is in an error state, so there is nothing to report.
            val processErrors = activityManager.processesInErrorState ?: return
            for (error in processErrors) {
                if (error.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && error.uid == myUid) {
                    val mainLooperThread = Looper.getMainLooper().thread
                    val stackTrace = mainLooperThread.stackTrace
                    val jsonArray = JSONArray()
                    for (stack in stackTrace) {
                        jsonArray.put(stack.toString())
                    }
                    val stackString = jsonArray.toString()
                    // Identical stacks are skipped, so repeated checks during one hang give one
                    // report.
                    if (stackString == lastStack) continue
                    if (!ThreadChecker.isValidThread(mainLooperThread)) continue
                    // lastStack is set only after the thread check passes, so a stack that is
                    // rejected is checked again on the next call.
                    lastStack = stackString
                    Reporting.ReportBuilder.create(error.shortMsg, stackString).send()
                }
            }

        } catch (e: Throwable) {
            CrashReporter.handleError(AnrDetector::class.java, e)
        }
    }
}
