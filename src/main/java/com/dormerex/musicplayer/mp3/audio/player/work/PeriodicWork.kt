/*
 * A periodic worker with three steps. While the screen is on, it replaces the unlock-tagged
 * OneWorkRequest in the same way as the unlock receiver. It then asks NotificationRefresher to
 * refresh and counts runs that are at least 19 minutes apart in preferences, logging "img_active"
 * on every third counted run. Each step catches its own failure, and the worker reports success at
 * the end.
 */
package com.dormerex.musicplayer.mp3.audio.player.work

import android.content.Context
import android.os.PowerManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import app.playlist4.storageIndex
import app.notification.NotificationRefresher
import prefs.PreferenceStore
import app.util.AnalyticsLogger
import androidx.work.WorkManager
import androidx.work.OneTimeWorkRequest

class PeriodicWork(settings: Context, params: WorkerParameters) :
    CoroutineWorker(settings, params) {

    val context: Context = settings

    override suspend fun doWork(): ListenableWorker.Result {
        val notice = storageIndex
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The unlock job is queued only while the device is interactive.
        if (pm.isInteractive) {
            val workManager = WorkManager.getInstance(context)
            try {
                workManager.cancelAllWorkByTag("com.dormerex.musicplayer.mp3.audio.player_UNLOCK")
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(OneWorkRequest::class.java)
                        .addTag("com.dormerex.musicplayer.mp3.audio.player_UNLOCK")
                        .build()
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        try {
            NotificationRefresher.tryRefresh(context)
        } catch (e: Exception) {
            e.toString()
        }
        try {
            val millis = System.currentTimeMillis()
            // The gap is 19 × 60000 = 1,140,000 ms; with no stored timestamp the default 0 makes
            // the first run pass.
            if (millis - PreferenceStore.getLong("M03SwWNd9z", 0L) >= 19 * 60000L) {
                // The timestamp is written before the counter, so if the counter update throws,
                // the next run still waits the full gap.
                PreferenceStore.putLong(System.currentTimeMillis(), "M03SwWNd9z")
                // The counter wraps at three: a stored 2 becomes 3, which resets it to 0 and logs
                // the event, while a stored 0 becomes 1 and is saved.
                val count = 1 + PreferenceStore.getInt("9MypyHHDPi", 0)
                if (count >= 3) {
                    PreferenceStore.putInt(0, "9MypyHHDPi")
                    AnalyticsLogger.logRemoteEvent("img_active")
                } else {
                    PreferenceStore.putInt(count, "9MypyHHDPi")
                }
            }
        } catch (e: Exception) {
            e.toString()
        }

        return ListenableWorker.Result.success()
    }

}
