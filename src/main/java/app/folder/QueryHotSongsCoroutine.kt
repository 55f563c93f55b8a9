package app.folder

import com.google.gson.JsonObject
import app.data.account.PageResult
import app.playlist3.OnlineSong
import app.http.ApiException2
import app.util.SongCache
import di.services.ServiceLocator

// Maximum number of hot songs shown
private const val HOT_ONLINE_SONGS_COUNT = 30

suspend fun HomeViewModel.queryHotSongs() {
    val homeItems = this.homeItems
    // Skips overlapping requests; the flag is set before the call and cleared on both success and
    // failure.
    if (initialized) {
        return
    }
    // If there is already a cached list, use it directly
    val cachedHotOnlineSongs = SongCache.getHotSongsForLanguage()
    // A cache hit skips the network and posts at most 30 songs, e.g. 45 cached gives the first 30.
    if (cachedHotOnlineSongs.isNotEmpty()) {
        val finalList =
            if (HOT_ONLINE_SONGS_COUNT < cachedHotOnlineSongs.size) cachedHotOnlineSongs.take(
                HOT_ONLINE_SONGS_COUNT
            ) else cachedHotOnlineSongs
        homeItems.postValue(finalList)
        return
    }
    // Normal initialization process
    initialized = true
    val request = JsonObject()
    runCatching {
        val response =
            ServiceLocator.thirdService.getHotMusicList(request)
        val data = response.data
        if (response.code == 0 && data != null) data else {
            throw ApiException2(response.message, null)
        }
    }.onSuccess { result ->
        val data = result as PageResult<OnlineSong?>
        // Request completed, reset the flag
        initialized = false
        val items = data.items
        // Null items post nothing; the full list is cached and the 30-song cap applies only to
        // what is posted.
        items?.let {
            // Write the fetched hot songs list to cache
            SongCache.cacheHotOnlineSongs(items)
            val finalList =
                if (HOT_ONLINE_SONGS_COUNT < it.size) it.take(HOT_ONLINE_SONGS_COUNT) else it
            homeItems.postValue(finalList)
        }
    }.onFailure {
        // Reset the flag on failure
        initialized = false
    }
}
