package app.find.vm

import androidx.lifecycle.MutableLiveData
import app.playlist3.OnlineSong
import app.ui.base.StatusViewModel

/**
 * View model of the discover tab's classic (hot songs) page. fetchHotSongs fills hotSongs, at most
 * 30 songs, from the cache or the server; isLoading is true while a request is in flight.
 */
class NostalgicClassicViewModel : StatusViewModel() {
    var isLoading = false
    val hotSongs = MutableLiveData<List<OnlineSong?>>()
}
