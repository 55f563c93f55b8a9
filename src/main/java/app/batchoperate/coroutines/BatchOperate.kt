package app.batchoperate.coroutines

import app.library.MediaLibraryHelper
import app.media3.TrackModel
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The "remove" action of the batch screen for folder, album and artist sources: the tracks of the
 * selected entries (or the given tracks) leave the library (their rows are marked deleted, the
 * files stay), then the selection state is refreshed. The screen's list follows the DAO's LiveData.
 */
suspend fun runBatchOperate(activity: BatchOperateActivity, tracks: List<TrackModel>? = null) {
    val selected = tracks ?: activity.songList.filter { it.select }.flatMap { it.tracks }
    if (selected.isEmpty()) return
    withContext(Dispatchers.IO) {
        // The application context: the helper re-queues tracks on a controller activity.
        MediaLibraryHelper(activity.applicationContext).deleteTracks(selected)
    }
    activity.updateSelectState()
}
