package app.lyrics2

import app.http.ApiException2
import app.lyrics2.PlayerViewModel as LyricsViewModel
import com.google.gson.JsonObject
import di.services.ServiceLocator

/**
 * Submits a lyrics error report.
 * On success the ViewModel marks the line at [position] as reported.
 */
class ReportLyricsError(
    private val song: String,
    private val singer: String,
    private val type: Int,
    private val viewModel: LyricsViewModel,
    private val position: Int,
) {
    suspend fun run() {
        val body = JsonObject().apply {
            addProperty("song", song)
            addProperty("singer", singer)
            addProperty("type", type)
        }
        // onFailure is not handled, so a failed report changes no state and the line stays
        // unmarked.
        runCatching {
            val response = ServiceLocator.thirdService.reportLyric(body)
            val data = response.data
            // A non-zero code or a missing body counts as a failed request
            if (response.code == 0 && data != null) data else throw ApiException2(response.message, null)
        }
            .onSuccess {
                // Replaces the list with one pair that marks only this position as reported.
                viewModel.lineSelectionStates.value = mapOf(position to true)
            }
    }
}
