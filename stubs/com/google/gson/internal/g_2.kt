package com.google.gson.internal

import app.lyrics.LyricsParseTask
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX

/**
 * Stand-in for a helper the app's lyrics dialog calls under a Gson-internal name: loads lyrics text
 * into a LyricViewX, parsing it (timed or plain, spread over the track's duration in ms) with the
 * app's LyricsParseTask.
 */
object g_2 {
    @JvmStatic
    fun e(view: LyricViewX, lyricsText: String?, durationMs: Long) {
        LyricsParseTask(durationMs, view, lyricsText, null).invoke()
    }
}
