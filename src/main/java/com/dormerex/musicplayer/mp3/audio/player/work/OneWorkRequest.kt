package com.dormerex.musicplayer.mp3.audio.player.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.c_2
import analytics.AnalyticsFlusher

class OneWorkRequest(settings: Context, params: WorkerParameters) :
    CoroutineWorker(settings, params) {

    val context: Context = settings

    /**
     * The same result is returned whether or not the flush throws.
     */
    override suspend fun doWork(): c_2.a_2 {
        try {
            AnalyticsFlusher.flush()
        } catch (e: Exception) {
            e.toString()
        }
        return c_2.a_2.c_3()
    }
}
