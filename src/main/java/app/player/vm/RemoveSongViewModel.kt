package app.player.vm

import androidx.lifecycle.j0
import app.ui.base.StatusViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveSongViewModel : StatusViewModel() {

    val removeSongs = ArrayList<RemoveSongModel>()

    val loadFinished = j0<Boolean>(null)

    suspend fun loadRemoveSongs() {
        val models = withContext(Dispatchers.IO) {
            RemoveSongModelsSuspend().invokeSuspend()
        }
        // Clearing happens only after loading returns, so a failed load keeps the previous songs.
        removeSongs.clear()
        removeSongs.addAll(models as List<RemoveSongModel>)
        loadFinished.i(true)
    }
}
