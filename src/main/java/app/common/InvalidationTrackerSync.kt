/*
 * Exposes the tracker's d() call through a suspend function for coroutine callers.
 */
package app.common

import androidx.room.c_2

class InvalidationTrackerSync(val tracker: c_2) {
    suspend fun syncBlocking() {
        tracker.d()
    }
}
