package app.util

import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Logs the app's analytics events (screen shows, clicks, permission answers, push results) to
 * Firebase Analytics, each with an optional "value" parameter.
 *
 * An event that can't be handed to Firebase yet (no application or Firebase not ready) is kept
 * and sent by the next [flush].
 */
object AnalyticsLogger {

    private const val TAG = "AnalyticsLogger"

    /** Events not yet handed to Firebase, oldest first. */
    private val pending = ConcurrentLinkedQueue<Pair<String, String?>>()

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, value: String? = null) {
        Log.d(TAG, if (value == null) name else "$name=$value")
        if (!send(name, value)) {
            pending.add(name to value)
        }
    }

    /** Logs an event that reports remote state (push, online lists, prompts) the same way. */
    @JvmStatic
    @JvmOverloads
    fun logRemoteEvent(name: String, value: String? = null) {
        logEvent(name, value)
    }

    /** Sends every event still waiting; those that still fail stay for the next call. */
    @JvmStatic
    fun flush() {
        var n = pending.size
        while (n-- > 0) {
            val event = pending.poll() ?: break
            if (!send(event.first, event.second)) {
                pending.add(event)
                break
            }
        }
    }

    private fun send(name: String, value: String?): Boolean {
        return try {
            val params = Bundle()
            if (value != null) {
                params.putString("value", value)
            }
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(name, params)
            true
        } catch (e: Throwable) {
            false
        }
    }
}

/** Logs a single named event, as [AnalyticsLogger.logEvent] does. */
fun logAnalyticsEvent(name: String) {
    AnalyticsLogger.logEvent(name)
}
