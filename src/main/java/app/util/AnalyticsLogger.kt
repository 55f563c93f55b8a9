package app.util

import analytics.Analytics

/**
 * Screen and feature events. [logEvent] and [logRemoteEvent] both land in [Analytics]; the remote
 * form is the one the app also counts for remote configuration (same event name). The leading
 * int of each call is the caller's default-argument mask (4: value given, 6: name only) and does
 * not change what is logged.
 */
object AnalyticsLogger {

    @JvmStatic
    fun logEvent(mask: Int, name: String, value: String?) {
        Analytics.logEvent(name, value)
    }

    @JvmStatic
    fun logRemoteEvent(mask: Int, name: String, value: String?) {
        Analytics.logEvent(name, value)
    }

    @JvmStatic
    fun logRemoteEvent(name: String) {
        logRemoteEvent(6, name, null)
    }

    /** Events are handed to Firebase at once, which uploads them on its own schedule. */
    @JvmStatic
    fun flush() {
    }

    @JvmStatic
    fun flushLogs() {
        flush()
    }
}
