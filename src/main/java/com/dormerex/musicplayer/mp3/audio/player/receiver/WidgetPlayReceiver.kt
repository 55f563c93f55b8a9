/*
 * Turns three widget button broadcasts into play/pause, previous and next actions on the player.
 * Each action is run against a MediaController from a process-wide MediaControllerProvider,
 * created on first use from the application context. An optional from_weight extra is saved to
 * SongCache before the action is sent.
 */
package com.dormerex.musicplayer.mp3.audio.player.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dormerex.musicplayer.mp3.audio.player.MyApp

import app.callbacks2.WidgetQueryFunction
import app.callbacks2.PlaybackQueryFunction
import app.callbacks2.PlayerQueryAction

import app.util.SongCache

import app.library.MediaControllerProvider
import androidx.media3.session.MediaController

class WidgetPlayReceiver : BroadcastReceiver() {

    /**
     * Caches the shared provider for this receiver instance; the system usually creates a new
     * receiver for each broadcast, so the static instance is what persists between broadcasts.
     */
    var playbackController: MediaControllerProvider? = null

    /**
     * The first call in the process creates MediaControllerProvider.instance; later calls and
     * other receivers reuse it, and the function runs whenever the provider hands over a
     * controller.
     */
    fun withPlaybackController(function: (MediaController) -> Unit) {
        if (playbackController == null) {
            val context = MyApp.instance
            if (MediaControllerProvider.instance == null) {
                val application = context.applicationContext as Application
                MediaControllerProvider.instance = MediaControllerProvider(application)
            }
            playbackController = MediaControllerProvider.instance!!
        }
        playbackController?.withController(function)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Read before the action check; it is stored only for the three known actions.
        val fromWeight = intent?.extras?.getString("from_weight")
        intent?.action
        val action = intent?.action
        if (action != null) {
            // toggle maps to PlaybackQueryFunction, previous to PlayerQueryAction and next to
            // WidgetQueryFunction, each built with 0. Any other action gives null and nothing
            // runs.
            val playerQueryAction = when (action) {
                "com.dormerex.musicplayer.mp3.audio.player.toggle.pause.play" -> {
                    if (fromWeight != null) {
                        // Saved before the player action is dispatched, so SongCache already holds
                        // it when the action runs.
                        SongCache.setFromWeight(fromWeight)
                    }
                    PlaybackQueryFunction(0)
                }
                "com.dormerex.musicplayer.mp3.audio.player.pre.song.play" -> {
                    if (fromWeight != null) {
                        SongCache.setFromWeight(fromWeight)
                    }
                    PlayerQueryAction(0)
                }
                "com.dormerex.musicplayer.mp3.audio.player.next.song.play" -> {
                    if (fromWeight != null) {
                        SongCache.setFromWeight(fromWeight)
                    }
                    WidgetQueryFunction(0)
                }
                else -> {
                    null
                }
            }
           playerQueryAction?.let {
               // Each chosen object is handed over as a function of MediaController.
               @Suppress("UNCHECKED_CAST")
               withPlaybackController(it as (MediaController) -> Unit)
           }
        }
    }

    companion object{
        const val defaultFlag = 0
    }

}
