package app.song.tasks

import app.data.dao.MusicDao
import app.player.vm.PlaybackViewModel

/*
 * The names the player screen's callbacks use for PlaybackViewModel's parts: historyDao is the
 * tracks DAO the view model reads a track from (its player field), and trackLoader loads a track by
 * its id through the view model's id LiveData (progress), whose durationText map observes that
 * track.
 */

var PlaybackViewModel.historyDao: MusicDao?
    get() = player
    set(value) {
        player = value
    }

val PlaybackViewModel.trackLoader: TrackLoader
    get() = TrackLoader(this)

class TrackLoader(private val viewModel: PlaybackViewModel) {
    fun load(trackId: Long) {
        viewModel.progress.postValue(trackId)
    }
}
