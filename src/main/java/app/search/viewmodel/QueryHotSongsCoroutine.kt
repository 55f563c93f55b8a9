/*
 * Loads the hot-songs list into the view model's hotSongs, capped at page entries. A non-empty
 * list from SongCache is used first, and no request is made. Otherwise the hot-music endpoint is
 * called. A nonzero code, null data, null items or a thrown error leaves hotSongs unchanged.
 */
package app.search.viewmodel

import app.http.ApiException2
import app.util.SongCache
import com.google.gson.JsonObject
import di.services.ServiceLocator

class QueryHotSongsCoroutine(
    private val page: Int,
    private val viewModel: LibraryViewModel
) {
    suspend fun run() {
        val trackList = viewModel.hotSongs
        val cachedList = SongCache.getHotSongsForLanguage()
        if (cachedList.isNotEmpty()) {
            // Here page acts as an item count, not a page index. With page 10 and 25 cached songs,
            // the first 10 are shown. With page 30, all 25 are shown.
            if (page < cachedList.size) {
                trackList.setValue(
                    cachedList.take(page)
                )
            } else {
                trackList.setValue(
                    cachedList
                )
            }
            // Returning here keeps a cache hit from also triggering the network call.
            return
        }
        val body = JsonObject()
        val result = runCatching {
            val response = ServiceLocator.thirdService.getHotMusicList(body)
            val data = response.data
            // Only code 0 with non-null data counts as success. Anything else becomes
            // ApiException2 inside runCatching and is silently dropped.
            if (response.code == 0 && data != null) {
                data
            } else {
                throw ApiException2(response.message, null)
            }
        }
        if (result.isSuccess) {
            val list = result.getOrThrow().items
            if (list != null) {
                // The same cap rule as the cache branch applies to the fetched items.
                if (page < list.size) {
                    trackList.setValue(
                        list.take(page)
                    )
                } else {
                    trackList.setValue(
                        list
                    )
                }
            }
        }
    }
}
