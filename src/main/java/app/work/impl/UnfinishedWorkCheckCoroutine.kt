package app.work.impl

import kotlin.math.min
import kotlinx.coroutines.delay
import androidx.work.Logger
import java.util.concurrent.TimeUnit

// Logs the failure, waits 30 s per attempt (capped at MAX_DELAY_MS) and asks for a retry.
suspend fun checkUnfinishedWork(error: Throwable, attempt: Long): Boolean {
    Logger.get().error(UNFINISHED_WORK_TAG, "Cannot check for unfinished work", error)
    // For example, attempt 2 waits 60000 ms, and later attempts stop growing at MAX_DELAY_MS.
    val waitTime = min(attempt * 30000, MAX_DELAY_MS)
    delay(waitTime)
    return true
}

private val UNFINISHED_WORK_TAG = Logger.tagWithPrefix("UnfinishedWorkListener")

// The longest wait between attempts: one hour.
private val MAX_DELAY_MS = TimeUnit.HOURS.toMillis(1)
