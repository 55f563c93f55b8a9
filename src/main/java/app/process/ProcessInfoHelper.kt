/*
 * Builds records describing this app's running processes and picks out the one this code runs in.
 * getRunningProcesses reads the platform's running-process list, keeps entries sharing the app's
 * uid and turns each into an s0_2 through its builder. findCurrentProcess searches that list by
 * pid and, when nothing matches, builds a record by hand with buildProcessInfo.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import ic.e1_2
import ic.s0_2

object ProcessInfoHelper {
    /**
     * importance defaults to 0, and d is always false on this path, unlike the list path, which
     * compares names.
     */
    fun buildProcessInfo(processName: String, pid: Int, importance: Int = 0): s0_2 {
        val builder = s0_2.a_2()
        builder.a = processName
        builder.b = pid
        val flags = (builder.e.toInt() or 1).toByte()
        builder.c = importance
        builder.d = false
        // Whatever e held at the start, bits 1, 2 and 4 are set by the end, so a starting 0
        // becomes 7.
        builder.e = (flags.toInt() or 2 or 4).toByte()
        return builder.a()
    }

    fun getRunningProcesses(context: Context): ArrayList<s0_2> {
        val uid = context.getApplicationInfo().uid
        val processName = context.getApplicationInfo().processName

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        var totalProcesses: List<ActivityManager.RunningAppProcessInfo> = emptyList()
        // runningAppProcesses can be null, and the safe cast yields null if the service is
        // missing; both cases leave an empty list and so an empty result.
        val runningProcesses = activityManager?.runningAppProcesses
        if (runningProcesses != null) {
            totalProcesses = runningProcesses
        }
        return totalProcesses
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                val builder = s0_2.a_2()
                // A listed process with no name aborts the whole call with a NullPointerException.
                val name = it.processName ?: throw NullPointerException("Null processName")
                builder.a = name
                builder.b = it.pid
                val flags = (builder.e.toInt() or 1).toByte()
                builder.c = it.importance
                builder.e = (flags.toInt() or 2).toByte()
                // Marks the app's main process
                builder.d = name == processName
                builder.e = (builder.e.toInt() or 4).toByte()
                builder.a()
            }
            .let { ArrayList(it) }
    }

    fun findCurrentProcess(context: Context): e1_2.e_2.d_2.a_2.c_2 {
        val pid = Process.myPid()
        // Matching is by pid alone, and the first match is returned.
        val current = getRunningProcesses(context).find { it.b() == pid }
        if (current != null) {
            return current
        }
        // Fall back to the platform's own process name where it is available
        val sdk = Build.VERSION.SDK_INT
        // API 34 and above use Process.myProcessName; 28 to 33 use Application.getProcessName,
        // with an empty string if that is null; older levels get an empty name.
        val name = if (sdk > 33) {
            Process.myProcessName()
        } else if (sdk >= 28) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
        return buildProcessInfo(name, pid)
    }
}
