/*
 * Reschedules a background job every 15 minutes whenever this receiver is triggered. Work carrying
 * the same tag is cancelled first, so repeated broadcasts leave just one periodic request with
 * that tag queued.
 */
package com.dormerex.musicplayer.mp3.audio.player.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dormerex.musicplayer.mp3.audio.player.work.PeriodicWork

import java.util.concurrent.TimeUnit

/**
 * onReceive ignores the intent's action, so any broadcast delivered here reschedules the work.
 */
@SuppressLint("UnsafeProtectedBroadcastReceiver")
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val scheduler = WorkManager.getInstance(context)
        try {
            scheduler.cancelAllWorkByTag("com.dormerex.musicplayer.mp3.audio.player_PERIODIC")
            scheduler.enqueue(
                PeriodicWorkRequest.Builder(PeriodicWork::class.java, 15, TimeUnit.MINUTES)
                    .addTag("com.dormerex.musicplayer.mp3.audio.player_PERIODIC")
                    .build()
            )
        } catch (e: Exception) {
           // Failures are logged and the broadcast finishes normally.
           e.printStackTrace()
        }
    }
}
