package com.dormerex.musicplayer.mp3.audio.player.function.space

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import app.files.SpaceViewModel
import app.media3.TrackModel
import app.space.SpaceSection
import app.tracklist.InfoAdapter
import kotlinx.coroutines.launch

// The storage screen's names for its view model and list: the list of sections shown for a used
// space, the refresh run on each library change, and replacing the adapter's rows.

/** The sections the last query built (the used space they were computed for is [usedSpace]). */
@Suppress("UNUSED_PARAMETER")
fun SpaceViewModel.buildSpaceInfoList(usedSpace: Long?): List<SpaceSection> = ArrayList(items)

/** Measures the library again; the results arrive through usedSpace, percentUsed and isLoading. */
@Suppress("UNUSED_PARAMETER")
fun SpaceViewModel.refreshSpace(tracks: List<TrackModel>?) {
    viewModelScope.launch { queryMusicData() }
}

/** Replaces every row with [sections] and redraws the list. */
@SuppressLint("NotifyDataSetChanged")
fun InfoAdapter.submitList(sections: List<SpaceSection>) {
    @Suppress("UNCHECKED_CAST")
    val rows = items as ArrayList<Any?>
    rows.clear()
    rows.addAll(sections)
    notifyDataSetChanged()
}
