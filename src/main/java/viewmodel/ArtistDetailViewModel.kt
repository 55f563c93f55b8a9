package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.data.dao.MusicDao
import app.media3.TrackModel
import app.ui.base.StatusViewModel
import kotlinx.coroutines.Dispatchers

/**
 * View model of an artist's page: the screen sets [musicDao], then [artistIdLiveData]; each id
 * set loads the artist's tracks (those of the track list with that artist id) off the main thread
 * into [artistLiveData].
 */
class ArtistDetailViewModel : StatusViewModel() {
    var musicDao: MusicDao? = null

    val artistIdLiveData = MutableLiveData<Long>()

    val artistLiveData: LiveData<List<TrackModel>> = artistIdLiveData.switchMap { artistId ->
        liveData(Dispatchers.IO) {
            emit(musicDao?.getTrackList().orEmpty().filter { it.artistId == artistId })
        }
    }
}
