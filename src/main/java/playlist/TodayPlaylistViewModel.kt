package playlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media3.TrackModel
import app.playlist4.musicDao
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Today's playlist screen: [status] carries the songs loaded to fill the playlist up; the screen
 * appends them under its own list.
 */
class TodayPlaylistViewModel : StatusViewModel() {

    val status = MutableLiveData<List<TrackModel>>()

    /** Loads up to [count] random songs of the library off the main thread and posts them. */
    fun loadMoreSongs(count: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            status.postValue(MyApp.instance.musicDao.getTracks(count))
        }
    }
}
