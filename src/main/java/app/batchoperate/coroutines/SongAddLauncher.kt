/*
 * Builds a MediaLibraryHelper for the activity and passes the given songs to restoreTracks on the
 * IO dispatcher; run suspends its caller until that call returns.
 */
package app.batchoperate.coroutines

import app.library.MediaLibraryHelper
import app.media3.TrackModel
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongAddLauncher(private val activity: BatchOperateActivity, private val songs: ArrayList<TrackModel>) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            MediaLibraryHelper(activity).restoreTracks(songs)
        }
    }
}
