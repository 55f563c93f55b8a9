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
 * View model of an album's page: the screen sets [musicDao], then [albumIdLiveData]; each id set
 * loads that album's tracks off the main thread into [albumLiveData].
 */
class AlbumDetailViewModel : StatusViewModel() {
    var musicDao: MusicDao? = null

    val albumIdLiveData = MutableLiveData<Long>()

    val albumLiveData: LiveData<List<TrackModel>> = albumIdLiveData.switchMap { albumId ->
        liveData(Dispatchers.IO) {
            emit(musicDao?.getTracksByAlbum(albumId).orEmpty())
        }
    }
}
