/*
 * Writes a placeholder lyrics file to the cache for the first song in the map, hands its path to
 * the history DAO on the IO dispatcher, then refreshes the dialog's lyrics.
 */
package app.lyrics2

import app.playlist4.getHistoryDao
import com.blankj.utilcode.util.FileIOUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LyricsInitLoader(private val lyricsMap: Map<Int, String>, private val dialog: LyricsDialog) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            val defaultText = dialog.getString(R.string.no_luyrics_default_text)
            val lyricsDir = "${dialog.activity?.cacheDir}/lyrics"
            val fileName = "${System.currentTimeMillis()}.txt"
            val path = "$lyricsDir/$fileName"
            // first() throws on an empty map, and any other entries are ignored.
            val songId = lyricsMap.keys.first()
            val lyrics = lyricsMap[songId]
            val text = if (lyrics != null) {
                val header = "${dialog.title}\n${dialog.artist}\n$lyrics"
                val firstLine = lyrics.split("\n").first()
                val timestamp = Regex("""\[\d{2}:\d{2}\.\d{2}\]""").find(firstLine)?.value
                val minute = timestamp?.let { Regex("""\[(\d{2}):\d{2}\.\d{2}\]""").find(it)?.groupValues?.get(1) }
                if (timestamp != null && minute != null) {
                    // Only the minute of the first line's tag is replaced, e.g. [01:23.45] becomes
                    // [50:23.45] before the default text.
                    val updatedTimestamp = timestamp.replaceFirst("[$minute", "[50")
                    "$header\n\n${updatedTimestamp}$defaultText"
                } else {
                    "$header\n\n$defaultText"
                }
            } else {
                lyrics
            }
            FileIOUtils.writeFileFromString(path, text)
            // return@withContext leaves only the IO block, so refreshLyrics still runs when the
            // activity or DAO is missing.
            val dao = dialog.activity?.getHistoryDao() ?: return@withContext
            dao.queryTracksByStatus(songId, path)
        }
        dialog.refreshLyrics()
    }
}
