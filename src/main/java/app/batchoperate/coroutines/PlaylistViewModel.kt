package app.batchoperate.coroutines

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.dao.MusicDao
import app.playlist4.musicDao

/** A playlist screen's view model; app.common.ActionDispatcher kind 3 observes single tracks through [musicDao]. */
class PlaylistViewModel(application: Application) : AndroidViewModel(application) {
    val musicDao: MusicDao? = application.musicDao
}
