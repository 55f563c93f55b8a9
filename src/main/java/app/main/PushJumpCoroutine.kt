/*
 * Plays the song named in a push message from the listening history, queuing the whole history and
 * starting at that song. The DAO read runs on the IO dispatcher, and playback then continues on
 * the caller's context.
 */
package app.main

import app.playlist4.getHistoryDao
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pushJumpCoroutine(activity: MainActivity, pushData: PushData) {
    val historyList = withContext(Dispatchers.IO) {
        getHistoryDao(activity).getAll()
    }
    // The match is made by MediaStore id against the push songId, and the first match wins. A
    // result of -1 means the song is not in the history, so nothing plays.
    val index = historyList.indexOfFirst { it.mediaStoreId == pushData.songId }
    if (index > -1) {
        val song = historyList[index].title
        // The whole history list is queued, so skipping forward or back moves through history
        // around the pushed song.
        activity.playTracks(
            historyList,
            index
        )
    }
}
