/*
 * Fetches the hot online song list and hands its items to SongCache. runCatching catches and
 * ignores failures and non-zero codes, and a null item list caches nothing.
 */
package app.main

import app.http.ApiException2
import app.util.SongCache
import com.google.gson.JsonObject
import di.services.ServiceLocator

suspend fun hotOnlineSongsCoroutine() {
    runCatching {
        val response = ServiceLocator.thirdService.getHotMusicList(JsonObject())
        val playlist = response.data
        // The success test is the same as for the random list: code 0 with non-null data. Any
        // other reply is thrown and absorbed by runCatching.
        if (response.code == 0 && playlist != null) {
            playlist
        } else {
            throw ApiException2(response.message, null)
        }
    }.onSuccess { playlist ->
        playlist.items?.let {
            SongCache.cacheHotOnlineSongs(it)
        }
    }
}
