package app.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Passes submitted values to [action] on the main thread at most once per [windowMs]. A value
 * submitted when the window has passed runs at once; values submitted within the window are
 * merged, and only the latest runs when the window ends.
 */
class Throttle<T>(
    private val windowMs: Long,
    private val action: (T) -> Any?,
) {
    constructor(action: (T) -> Any?) : this(DEFAULT_WINDOW_MS, action)

    private val handler = Handler(Looper.getMainLooper())
    private val lock = Any()
    private var pending: T? = null
    private var scheduled = false
    private var lastRun = 0L

    private val runner = Runnable {
        val value: T
        synchronized(lock) {
            @Suppress("UNCHECKED_CAST")
            value = pending as T
            pending = null
            scheduled = false
            lastRun = SystemClock.uptimeMillis()
        }
        action(value)
    }

    fun submit(value: T) {
        synchronized(lock) {
            pending = value
            if (scheduled) return
            scheduled = true
            val wait = (lastRun + windowMs - SystemClock.uptimeMillis()).coerceAtLeast(0L)
            handler.postDelayed(runner, wait)
        }
    }

    companion object {
        const val DEFAULT_WINDOW_MS = 300L
    }
}
