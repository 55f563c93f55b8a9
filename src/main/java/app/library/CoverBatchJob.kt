/*
 * For each track the history DAO returns for a cover check, tries to open its coverArt URI for
 * reading: success keeps it with status 2, failure swaps in the next remote image URL from a
 * rotating cached list (status 3) or clears it (status 1). Every track is written back in one
 * insertTrackList call after the loop, and the optional callback then runs on the IO dispatcher.
 * CoverBatchJob wraps this as a suspend function of a CoroutineScope so it can be launched
 * directly.
 */
package app.library

import android.net.Uri
import app.media3.TrackModel
import app.playlist4.getHistoryDao
import app.util.SongCache
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PreferenceStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun batchCoverFiles(onComplete: (() -> Unit)?) {
    val updatedTracks = ArrayList<TrackModel>()
    val tracks = getHistoryDao(MyApp.instance).getTracksForCoverCheck()
    tracks.size

    tracks.forEach { track ->
        try {
            // Check if the cover file still exists
            MyApp.instance.contentResolver.openFileDescriptor(Uri.parse(track.coverArt), "r")?.close()
            track.coverStatus = 2
            track.coverArt = track.coverArt
        } catch (e: Throwable) {
            // With this boolean preference off (it defaults to true), the list is empty and the
            // track falls through to status 1.
            val coverList = if (PreferenceStore.getBoolean("0gpA0qUQI5", true)) SongCache.getCoverData(1) else emptyList()
            val remoteUrl = if (coverList.isNotEmpty()) {
                val index = PreferenceStore.getInt("key_cover_index_1", 0)
                // The rotation index is re-read for every failing track; a stale value, e.g. 5
                // with only 3 covers, restarts at 0.
                val safeIndex = if (index in coverList.indices) index else 0
                val link = coverList[safeIndex].getImgUrl()
                // Stores the next index, so consecutive failing tracks get consecutive covers;
                // with 3 covers, index 2 stores 3, which the next track resets to 0.
                PreferenceStore.putInt(safeIndex + 1, "key_cover_index_1")
                link
            } else {
                ""
            }

            if (remoteUrl.isEmpty()) {
                track.coverStatus = 1
                track.coverArt = ""
            } else {
                track.coverStatus = 3
                track.coverArt = remoteUrl
            }
        }
        updatedTracks.add(track)
    }

    updatedTracks.size
    // One write for the whole batch, after every track has a status.
    getHistoryDao(MyApp.instance).insertTrackList(updatedTracks)

    // The callback runs inside withContext(Dispatchers.IO), not on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        onComplete?.invoke()
    }
}

/** [batchCoverFiles] in the launchable form the settings switch uses; [onComplete] runs after. */
class CoverBatchJob(
    private val onComplete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        batchCoverFiles(onComplete)
    }
}
