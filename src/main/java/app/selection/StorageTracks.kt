package app.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.dao.MusicDao
import app.files.GroupedListViewModel
import app.media3.TrackModel
import app.playlist3.BatchData
import app.util2.formatFileSize

/*
 * The storage screen's file pages (SelectableListFragment): mode 0 lists the large files, mode 1
 * every audio file. Files sharing a title form one group under a header with that title, so copies
 * of a song sit together; each entry shows its folder and size.
 */

/** Files above 10 MB, the large-files page. */
fun MusicDao.observeSecondaryTracks(): LiveData<List<TrackModel>> =
    observeTracks().map { tracks -> tracks.filter { it.size > 10L * 1024 * 1024 } }

/** The page's tracks; setting them rebuilds the groups and the shown rows, then signals loaded. */
var GroupedListViewModel.audioTracks: List<TrackModel>
    get() = sourceGroups.flatMap { group -> group.flatMap { it.tracks } }
    set(tracks) {
        sourceGroups.clear()
        tracks.groupBy { it.title }.values.forEach { sameTitle ->
            sourceGroups.add(sameTitle.map { track ->
                val folder = track.path.substringBeforeLast("/", "")
                BatchData(false, false, track.mediaStoreId, listOf(track), track.title,
                    "$folder ${formatFileSize(track.size)}", track.coverArt)
            })
        }
        flattenGroups()
    }
