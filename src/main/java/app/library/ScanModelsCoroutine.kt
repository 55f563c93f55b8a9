package app.library

import app.playlist4.getHistoryDao
import com.dormerex.musicplayer.mp3.audio.player.MyApp

/**
 * Loads the play history from the database and returns
 * the media store IDs of its entries.
 *
 * @return A list containing the media store IDs of the play history.
 */

internal suspend fun invokeSuspend(): List<Long> {

    // An empty history gives an empty list. Order follows loadTrackSuspend.
    return MyApp.instance.getHistoryDao().loadTrackSuspend().map { it.mediaStoreId }
}
