/*
 * On each device unlock (ACTION_USER_PRESENT) the receiver replaces any queued unlock-tagged work
 * with a new OneWorkRequest and then asks PushNews and PushShorts to try showing again. Broadcasts
 * with any other action are ignored.
 */
package com.dormerex.musicplayer.mp3.audio.player.work

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.PushNews
import app.push.PushShorts
import androidx.work.WorkManager
import androidx.work.OneTimeWorkRequest

class AppScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (Intent.ACTION_USER_PRESENT == intent.action) {
                val workManager = WorkManager.getInstance(context)
                try {
                    // Cancelling by tag before enqueuing means repeated unlocks replace the queued
                    // job instead of stacking copies.
                    workManager.cancelAllWorkByTag("com.dormerex.musicplayer.mp3.audio.player_UNLOCK")
                    workManager.enqueue(
                        OneTimeWorkRequest.Builder(OneWorkRequest::class.java)
                            .addTag("com.dormerex.musicplayer.mp3.audio.player_UNLOCK")
                            .build()
                    )
                } catch (e: Throwable) {
                    // A WorkManager failure is only printed, and the push retries below still run.
                    e.printStackTrace()
                }

                PushNews.tryShowAgain(context)
                PushShorts.tryShowAgain(context)
            }
        } catch (e: Throwable) {
            // This outer catch keeps any failure, including one from the push calls, from escaping
            // onReceive.
            e.printStackTrace()
        }
    }

    companion object {
        /** The constant the Java registration code (SwitchAction kind 7) reads. */
        const val defaultValue = 0
    }
}
