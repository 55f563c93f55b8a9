package app.playlist2

import androidx.lifecycle.MutableLiveData
import app.playlist3.OnlineSong
import app.ui.base.StatusViewModel

/**
 * The classic playlist screen's state: its online songs and whether a load is running. The two
 * loaders ([ClassicSongsQuery] for the whole list, [ClassicSongsPageLoader] for one type) fill it.
 */
class ClassicPlaylistViewModel : StatusViewModel() {

    /** Set while a loader runs; a second call meanwhile does nothing. */
    var isLoading = false

    /** The songs of the last load; an empty list after a failed one. */
    val songs = MutableLiveData<List<OnlineSong>>()

    /** What the screen observes: the same data as [songs]. */
    val songsLiveData: MutableLiveData<List<OnlineSong>>
        get() = songs

    /** Shows or hides the loading state, with an optional message. */
    fun setLoading(message: String?, loading: Boolean) = showMessage(message, loading)

    suspend fun loadAllClassicSongs() = ClassicSongsQuery(this).run()

    suspend fun loadClassicSongs(type: Int) = ClassicSongsPageLoader(this, type).run()
}
