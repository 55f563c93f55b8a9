/*
 * Writes the edited lyrics text to a file, passes the track's media store ID and the file path to
 * the history DAO, and then closes the editor with RESULT_OK. With no lyrics loaded, it closes at
 * once without writing.
 */
package app.song.tasks

import android.app.Activity
import app.playlist4.getHistoryDao
import com.blankj.utilcode.util.FileIOUtils
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.LyricsEditActivity
import ui.binding.SearchBarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveLyricsCoroutine(private val activity: LyricsEditActivity) {
    suspend fun invokeSuspend() {
        // A null lyrics object is not an error here: the screen still returns RESULT_OK, and
        // nothing is written.
        val currentLyrics = activity.lyrics ?: run {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            return
        }

        val existingPath = currentLyrics.attribute3
        // A stored path (attribute3) is reused, so an edit overwrites the same file. An empty path
        // gets a new name under the cache directory instead.
        val lyricFilePath: String = if (existingPath.isNotEmpty()) {
            existingPath
        } else {
            withContext(Dispatchers.IO) {
                LyricPathCoroutine(activity).invokeSuspend()
            }
        }

        val editBinding = activity.mViewBind as SearchBarBinding
        val newLyricsText = editBinding.searchInput.text.toString()
        
        // The text comes from the search input of the edit binding and replaces the whole file
        // content.
        FileIOUtils.writeFileFromString(lyricFilePath, newLyricsText)
        
        val historyDao = getHistoryDao(activity)
        val mediaStoreId = currentLyrics.mediaStoreId
        // Runs after the write, so the path it receives already holds the new text. The Long ID is
        // narrowed with toInt.
        historyDao.queryTracksByStatus(mediaStoreId.toInt(), lyricFilePath)
        
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private class LyricPathCoroutine(private val activity: LyricsEditActivity) {
        suspend fun invokeSuspend(): String {
            val cacheDir = activity.cacheDir
            val timeMillis = System.currentTimeMillis()
            // The name is the current epoch milliseconds, for example
            // "<cacheDir>/lyrics/1700000000000.txt", so each new save gets a separate file.
            return "$cacheDir/lyrics/$timeMillis.txt"
        }
    }
}
