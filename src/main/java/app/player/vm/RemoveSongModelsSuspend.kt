/*
 * Returns the tracks loaded from the history store as Any?, so callers must cast them.
 */
package app.player.vm

import app.playlist4.getHistoryDao
import com.dormerex.musicplayer.mp3.audio.player.MyApp

class RemoveSongModelsSuspend() {
    suspend fun invokeSuspend(): Any? {
        return getHistoryDao(MyApp.instance).loadTrackSuspend()
    }
}
