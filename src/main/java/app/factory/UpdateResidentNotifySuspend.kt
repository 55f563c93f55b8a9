/*
 * Sends a broadcast restricted to the app's own package that asks the resident notification to
 * refresh, with SongCache.getUserGender() in the firstLetter extra.
 */
package app.factory

import android.content.Intent
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import app.util.SongCache

object UpdateResidentNotifySuspend {
    suspend fun run() {
        val app = MyApp.instance
        app.sendBroadcast(Intent("action.update.resident.notification")
            .setPackage("com.dormerex.musicplayer.mp3.audio.player")
            .putExtra("firstLetter", SongCache.getUserGender()))
    }

}
