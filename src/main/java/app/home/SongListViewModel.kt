package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import repository.SongRepository
import repository.getSongRepository

/** A song list's view model; app.actions.ActionDispatcher kind 12 looks single tracks up through [repository]. */
class SongListViewModel(application: Application) : AndroidViewModel(application) {
    val repository: SongRepository? = getSongRepository(application)
}
