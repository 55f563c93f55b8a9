/*
 * Runs as the unlock-tagged one-shot worker: it flushes the analytics logger and reports success
 * even when the flush throws an Exception, so WorkManager does not retry it.
 */
package com.dormerex.musicplayer.mp3.audio.player.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import app.util.AnalyticsLogger

class OneWorkRequest(settings: Context, params: WorkerParameters) :
    CoroutineWorker(settings, params) {

    val context: Context = settings

    override suspend fun doWork(): ListenableWorker.Result {
        try {
            AnalyticsLogger.flush()
        } catch (e: Exception) {
            // The exception is swallowed; the string built here is not used.
            e.toString()
        }
        return ListenableWorker.Result.success()
    }
}
