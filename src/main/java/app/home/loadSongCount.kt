package app.home

import android.content.Context
import app.search.viewmodel.TrackInfoViewModel
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts the library's songs on IO, keeps the count in songCount and publishes the count label
 * ("N songs") through messageLiveData, back on the caller's context.
 * The count is querySongNumCount (QuerySongNumCountCoroutine.kt).
 */
suspend fun TrackInfoViewModel.loadSongCount(context: Context) {
    val count = withContext(Dispatchers.IO) { querySongNumCount() }
    songCount = count.toLong()
    messageLiveData.value = context.getString(R.string.songs_count_format, count.toString())
}
