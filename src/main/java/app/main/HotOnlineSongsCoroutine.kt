package app.main

import app.http.ApiException
import app.util.SongCache
import com.google.gson.JsonObject
import di.services.ServiceLocator

suspend fun hotOnlineSongsCoroutine() {
    // Any failure or non-zero code leaves the cache untouched. Null items skip caching as well.
    runCatching {
        val response = ServiceLocator.getThirdService().getHotMusicList(JsonObject())
        val playlist = response.getData()
        if (response.getCode() == 0 && playlist != null) {
            playlist
        } else {
            throw ApiException(response.getMessage(), null)
        }
    }.onSuccess { playlist ->
        playlist.getItems()?.let {
            SongCache.cacheHotOnlineSongs(it)
        }
    }
}
