/*
 * Requests the playlist whose id DeepLinkHandler holds and posts its songs to the view model. The
 * response's "item" object is written back to a string and parsed by Gson into an OnlinePlaylist
 * to get its music list. A failed request, a missing item or a null music list each post an empty
 * list.
 */
package app.playlist2

import app.http.ApiException2
import com.google.gson.JsonObject
import app.util.DeepLinkHandler
import app.json.JsonParser
import di.services.ServiceLocator
import app.playlist3.OnlinePlaylist
import com.google.gson.reflect.TypeToken
import java.util.Collections

class HotPlaylistLoader(private val viewModel: HotPlaylistViewModel) {
    /**
     * Carries the OnlinePlaylist type to Gson's fromJson.
     */
    class HotPlaylistTypeToken : TypeToken<OnlinePlaylist?>() {}

    suspend fun run() {
        // This loader does not check isLoading, so every call sends its own request and posts its
        // own result.
        viewModel.setLoading(null, true)
        val result = try {
            val response = ServiceLocator.thirdService.getPlaylistDetail(JsonObject().apply {
                addProperty("id", Integer(DeepLinkHandler.playlistId))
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
            val item = parseResult.get("item")
            // A null or JSON-null item posts an empty list.
            if (item != null && !item.isJsonNull) {
                val item2 = item.asJsonObject
                // The object is serialised with JsonParser's shared Gson and then parsed back
                // through the same instance into the OnlinePlaylist model.
                val item3 = JsonParser.getGson().toJson(item2)
                val musicList = JsonParser.getGson()
                    .fromJson<OnlinePlaylist>(item3, HotPlaylistTypeToken().type).getMusicList()
                viewModel.songs.postValue(musicList ?: Collections.emptyList())
            } else {
                viewModel.songs.postValue(Collections.emptyList())
            }
        }
        if (result.exceptionOrNull() != null) {
            viewModel.setLoading(null, false)
            viewModel.songs.postValue(Collections.emptyList())
        }
    }
}
