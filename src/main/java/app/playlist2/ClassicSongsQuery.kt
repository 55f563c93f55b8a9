/*
 * Loads a random remote song list into the view model and stores the returned items as JSON under
 * "eraOnlineSongs". It uses the same isLoading guard and success or failure flow as the page
 * loader. On failure it posts an empty list and leaves the stored JSON untouched.
 */
package app.playlist2

import app.http.ApiException2
import com.google.gson.Gson
import com.google.gson.JsonObject
import di.services.ServiceLocator
import prefs.PreferenceStore
import java.util.Collections

class ClassicSongsQuery(private val viewModel: ClassicPlaylistViewModel) {
    suspend fun run() {
        if (viewModel.isLoading) return
        viewModel.isLoading = true
        viewModel.setLoading(null, true)
        val result = try {
            // The request is sent with an empty JSON body.
            val response = ServiceLocator.thirdService.getTimeMusicRandomList(JsonObject())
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
            viewModel.songs.postValue(itemList?.filterNotNull() ?: Collections.emptyList())
            if (itemList != null) {
                // The stored JSON is the unfiltered list, so it can hold nulls that the posted
                // list dropped.
                PreferenceStore.putString("eraOnlineSongs", Gson().toJson(itemList))
            }
        }
        if (result.exceptionOrNull() != null) {
            viewModel.setLoading(null, false)
            viewModel.isLoading = false
            viewModel.songs.postValue(Collections.emptyList())
        }
    }
}
