/*
 * Reads the whole text of the given content URI on the IO dispatcher and posts it to the dialog's
 * view model, keyed by the current song's media store id.
 */
package app.lyrics2

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileUriLyricsLoader(private val dialog: LyricsDialog, private val uri: Uri) {
    suspend fun load() {
        val contentResolver = dialog.activity?.contentResolver
        withContext(Dispatchers.IO) {
            val inputStream = contentResolver?.openInputStream(uri)
            // A missing activity, stream or song means nothing is posted.
            inputStream?.use { stream ->
                val content = stream.bufferedReader().use { it.readText() }
                dialog.song?.let { song ->
                    val mediaStoreId = song.mediaStoreId.toInt()
                    dialog.viewModel.lyricsByLine.postValue(mapOf(mediaStoreId to content))
                }
            }
        }
    }
}
