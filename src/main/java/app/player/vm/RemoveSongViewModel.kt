/*
 * Loads tracks off the main thread into removeSongs, then signals through loadFinished.
 */
package app.player.vm

import androidx.lifecycle.MutableLiveData
import app.ui.base.StatusViewModel
import app.media3.TrackModel as RemoveSongModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveSongViewModel : StatusViewModel() {

    val removeSongs = ArrayList<RemoveSongModel>()

    /**
     * Starts as null, so observers see no value until a load posts true.
     */
    val loadFinished = MutableLiveData<Boolean>(null)

    suspend fun loadRemoveSongs() {
        val models = withContext(Dispatchers.IO) {
            RemoveSongModelsSuspend().invokeSuspend()
        }
        // Clearing first makes each load replace the list instead of appending to it.
        removeSongs.clear()
        removeSongs.addAll(models as List<RemoveSongModel>)
        loadFinished.postValue(true)
    }
}
