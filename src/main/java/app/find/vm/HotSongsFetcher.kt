/*
 * Fills the view model's hot song list, capped at 30, from SongCache when it holds songs, else
 * from the network, caching what is fetched. isLoading, set only around the network call and
 * cleared on both outcomes, blocks overlapping fetches.
 */
package app.find.vm

import app.http.ApiException2
import app.util.SongCache
import com.google.gson.JsonObject
import di.services.ServiceLocator

suspend fun fetchHotSongs(viewModel: NostalgicClassicViewModel) {
        // A fetch already in flight makes this a no-op, even when the cache could have answered.
        if (viewModel.isLoading) return
        // Check cache first
        SongCache.getHotSongsForLanguage().let { cachedSongs ->
            if (cachedSongs.isNotEmpty()) {
                if (cachedSongs.size > 30) {
                    viewModel.hotSongs.value = cachedSongs.take(30)
                } else {
                    viewModel.hotSongs.value = cachedSongs
                }
                return
            }
        }
        
        viewModel.isLoading = true
        val req = JsonObject()
        
        val result = runCatching {
            val response = ServiceLocator.thirdService.getHotMusicList(req)
            response.data.takeIf { response.code == 0 } ?: throw ApiException2(response.message, null)
        }
        
        result.onSuccess { data ->
            viewModel.isLoading = false
            // With no items, hotSongs keeps its previous value.
            data.items?.let { songs ->
                // Cache the songs
                SongCache.cacheHotOnlineSongs(songs)
                if (songs.size > 30) {
                    viewModel.hotSongs.value = songs.take(30)
                } else {
                    viewModel.hotSongs.value = songs
                }

            }
        }
        
        result.onFailure {
            viewModel.hotSongs.value = emptyList()
            viewModel.isLoading = false

        }
    }
