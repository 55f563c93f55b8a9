package app.folder

import com.google.gson.JsonObject
import app.data.account.PageResult
import app.http.ApiException2
import app.util.SongCache
import di.services.ServiceLocator

// Maximum number of hot songs shown
private const val HOT_ONLINE_SONGS_COUNT = 30

suspend fun SongViewModel.queryHotSongs() {
    val homeItems = this.homeItems
    // Skips overlapping requests; the flag is set before the call and cleared on both success and
    // failure.
    if (isQueryingHotSongs) {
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
    isQueryingHotSongs = true
    val request = JsonObject()
    runCatching {
        val response =
            ServiceLocator.openPlatService.getHotMusicList(request)
        val data = response.getData()
        if (response.getCode() == 0 && data != null) data else {
            throw ApiException2(response.getMessage(), null)
        }
    }.onSuccess { result ->
        val data = result as PageResult
        // Request completed, reset the flag
        isQueryingHotSongs = false
        val items = data.getItems()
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
        isQueryingHotSongs = false
    }
}
