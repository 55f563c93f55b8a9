package app.analytics

import android.hardware.SensorManager
import crash.CrashReporter
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton holding sensor tracking state and a per-runtime session identifier.
 */
object AnalyticsSession {

    val readyToStart: AtomicBoolean = AtomicBoolean(true)
    @JvmField
    val isTracking: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    var sessionId: String? = null

    var sensorManager: SensorManager? = null
    @JvmField
    var sensorListener: IndexingManager? = null

    @JvmField
    @Volatile
    var sensorEnabled: Boolean = false

    val sensorListenerHolder = SensorListenerHolder()

    /**
     * Returns a unique session identifier for the current runtime.
     *
     * Returns `null` if this class is flagged by [CrashReporter] or if
     * creating the identifier fails.
     */
    @JvmStatic
    fun getSessionId(): String? {
        // For a flagged class, null is returned and no identifier is created.
        if (CrashReporter.ignoredClasses.contains(AnalyticsSession::class.java)) return null
        try {
            if (sessionId == null) {
                // Created on the first successful call and reused for the rest of the process.
                sessionId = UUID.randomUUID().toString()
            }
            return sessionId as String
        } catch (e: Throwable) {
            // On failure sessionId stays null, so a later call tries again.
            CrashReporter.report(AnalyticsSession::class.java, e)
            return null
        }
    }
}
