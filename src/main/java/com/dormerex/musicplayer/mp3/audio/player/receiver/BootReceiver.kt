package com.dormerex.musicplayer.mp3.audio.player.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import y4.x_2
import app.work.impl.g0_2

import java.util.concurrent.TimeUnit

/**
 * No action check is made, so every broadcast delivered here reschedules the work.
 */
@SuppressLint("UnsafeProtectedBroadcastReceiver")
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val scheduler = g0_2.d(context)
        try {
            // Both calls use the same work name. Failures are only logged.
            scheduler.c("com.dormerex.musicplayer.mp3.audio.player_PERIODIC")
            scheduler.b(
                x_2.a_2(TimeUnit.MINUTES)
                    .a("com.dormerex.musicplayer.mp3.audio.player_PERIODIC")
                    .b()
            )
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }
}
