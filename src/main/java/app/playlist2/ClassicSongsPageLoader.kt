/*
 * Fetches page 1 of the remote song list for the given type and posts it to the view model. On any
 * failure it posts an empty list instead. The view model's isLoading flag blocks overlapping runs
 * and is cleared on both outcomes.
 */
package app.playlist2

import app.http.ApiException2
import com.google.gson.JsonObject
import di.services.ServiceLocator
import java.util.Collections

class ClassicSongsPageLoader(
    private val viewModel: ClassicPlaylistViewModel,
    private val type: Int,
) {
    suspend fun run() {
        // A call made while another is in flight returns at once and posts nothing.
        if (viewModel.isLoading) return
        viewModel.isLoading = true
        viewModel.setLoading(null, true)
        // Thrown errors, a non-zero code and null data all end up as a failed Result, so run posts
        // an empty list rather than throwing.
        val result = try {
            val response = ServiceLocator.thirdService.getTimeMusicList(JsonObject().apply {
                addProperty("type", Integer(type))
                addProperty("page_no", Integer(1))
            })
            try {
                val subRes = response.data
                if (response.code == 0 && subRes != null) Result.success(subRes)
                else Result.failure(ApiException2(response.message, null))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (result.isSuccess) {
            val parseResult = result.getOrThrow()
            viewModel.setLoading(null, false)
            viewModel.isLoading = false
            val itemList = parseResult.items
            // Null entries are dropped, and a null items list posts an empty list.
            viewModel.songs.postValue(itemList?.filterNotNull() ?: Collections.emptyList())
        }
        val parsedAsFailure = result.exceptionOrNull() != null
        if (parsedAsFailure) {
            viewModel.setLoading(null, false)
            viewModel.isLoading = false
            viewModel.songs.postValue(Collections.emptyList())
        }
    }
}
