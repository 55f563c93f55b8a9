package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.StatusViewModel
import kotlinx.coroutines.launch

/**
 * View model of the settings screen: the number of songs in the library, loaded on demand.
 */
class SettingViewModel : StatusViewModel() {

    /** The library's song count; set by querySongNum. */
    val songNum = MutableLiveData<Int>()

    /** The song count as the settings screen observes it (the same live data as songNum). */
    val statusData: MutableLiveData<Int>
        get() = songNum

    /** Counts the songs off the main thread and publishes the count (querySongNum, QuerySongNumCoroutine.kt). */
    fun loadSongCount() {
        viewModelScope.launch { querySongNum() }
    }
}
