/*
 * Shows a lyrics-saved toast for the first song in the map, only when its flag is true, after a
 * paged DAO query on the IO dispatcher.
 */
package app.lyrics2

import app.playlist4.getHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.UiUtils

class LyricsSavedToast(private val enabledMap: Map<Int, Boolean>, private val dialog: LyricsDialog) {
    suspend fun show() {
        val songId = enabledMap.keys.first()
        if (enabledMap[songId] != true) return

        withContext(Dispatchers.IO) {
            val dao = dialog.activity?.getHistoryDao() ?: return@withContext
            dao.queryTracksPagedByStatus(songId)
        }

        // No toast is shown once the activity is gone.
        dialog.activity?.let {
            UiUtils.showToast(it, dialog.getString(R.string.toast_lyrics_saved))
        }
    }
}
