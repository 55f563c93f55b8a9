package app.lyrics2

import app.http.ApiException2
import app.lyrics2.PlayerViewModel as LyricsViewModel
import com.google.gson.JsonObject
import di.services.ServiceLocator

/**
 * Requests the lyrics of a song and publishes the result to [LyricsViewModel].
 */
class FetchLyricsDetail(
    private val song: String,
    private val singer: String,
    private val musicId: String,
    private val viewModel: LyricsViewModel,
    private val position: Int,
) {
    suspend fun run() {
        val body = JsonObject().apply {
            addProperty("song", song)
            addProperty("singer", singer)
            addProperty("music_id", musicId)
        }
        // A thrown exception and a rejected response both end in onFailure below, so
        // lyricsAvailable is set either way.
        runCatching {
            val response = ServiceLocator.thirdService.queryLyric(body)
            val data = response.data
            // A non-zero code or a missing body counts as a failed request
            if (response.code == 0 && data != null) data else throw ApiException2(response.message, null)
        }
            .onSuccess { json ->
                val rawLyrics = json.get("music_item")?.asJsonObject?.get("lyrics")?.asString
                if (rawLyrics != null) {
                    viewModel.lyricsAvailable.value = true
                    // Replaces the whole list with a single pair, so only this position's lyrics
                    // are published.
                    viewModel.lyricsByLine.value = mapOf(position to rawLyrics)
                } else {
                    // No lyrics available for this line
                    viewModel.lyricsAvailable.value = false
                }
            }
            .onFailure {
                // Any failure, network or non-zero code, is handled the same as having no lyrics.
                viewModel.lyricsAvailable.value = false
            }
    }
}
