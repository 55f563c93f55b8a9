/*
 * Sends the track's music id and song name to a remote service to get a comment count, then saves
 * that count and the possibly updated music id with the track in local history. Any failed or
 * rejected request is ignored and nothing is written. A positive count also logs one analytics
 * event. The database write runs on the IO dispatcher.
 */
package app.player.vm

import app.http.ApiException2
import app.playlist4.getHistoryDao
import app.util.AnalyticsLogger
import com.google.gson.JsonObject
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import di.services.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryCommentCountSuspend(
    private val musicId: String,
    private val song: String,
    private val songId: Long,
) {
    suspend fun invokeSuspend() {
        // Mutable local copy, so an id returned by the service can replace the one passed in.
        var musicId = musicId

        val json = JsonObject().apply {
            addProperty("music_id", musicId)
            addProperty("song", song)
        }

        // A non-zero code or missing data becomes a failure here, as does any thrown exception.
        val result = runCatching {
            val response = ServiceLocator.thirdService.getMusicCommentCount(json);
            val data = response.data
            if (response.code != 0 || data == null) {
                throw ApiException2(response.message, null)
            }
            data
        }

        // A failed request is ignored.
        if (result.isSuccess) {
            val jsonElement = result.getOrNull() as JsonObject;
            // Keeps the original id when the response has no "music_id".
            musicId = jsonElement.get("music_id")?.asString ?: musicId
            // A missing count becomes 0 and is still stored, as "0".
            val count = jsonElement.get("count")?.asInt ?: 0
            if (count > 0) {
                AnalyticsLogger.logRemoteEvent("player_comments_on")
            }
            // Store the comment count with the track.
            withContext(Dispatchers.IO) {
                getHistoryDao(MyApp.instance).updateTrackMetadata(
                    songId,
                    song,
                    musicId,
                    "$count"
                )
            }
        }
    }
}
