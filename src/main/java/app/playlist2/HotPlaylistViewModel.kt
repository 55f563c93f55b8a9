package app.playlist2

import androidx.lifecycle.MutableLiveData
import app.playlist3.OnlineSong
import app.ui.base.StatusViewModel

/**
 * The hot playlist screen's state: the songs of the playlist a deep link names, which
 * [HotPlaylistLoader] fetches, or the stored config's list.
 */
class HotPlaylistViewModel : StatusViewModel() {

    /** The songs of the last load; an empty list after a failed one. */
    val songs = MutableLiveData<List<OnlineSong>>()

    /** What the screen observes: the same data as [songs]. */
    val songsLiveData: MutableLiveData<List<OnlineSong>>
        get() = songs

    /** Shows or hides the loading state, with an optional message. */
    fun setLoading(message: String?, loading: Boolean) = showMessage(message, loading)

    /** Fetches the deep link's playlist into [songs]. */
    suspend fun loadHotSongs() = HotPlaylistLoader(this).run()
}
