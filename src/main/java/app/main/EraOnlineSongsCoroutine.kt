/*
 * Fetches a random online song list and saves its items as JSON in preferences under
 * "eraOnlineSongs". runCatching catches any failure and drops it, so the stored value stays as it
 * was.
 */
package app.main

import app.http.ApiException2
import com.google.gson.Gson
import com.google.gson.JsonObject
import di.services.ServiceLocator
import prefs.PreferenceStore

suspend fun eraOnlineSongsCoroutine() {
    runCatching {
        val response =
            ServiceLocator.thirdService.getTimeMusicRandomList(JsonObject())
        val playlist = response.data
        // A reply counts as success only when the code is 0 and data is non-null. The throw sends
        // every other reply down the same silent failure path as a network error.
        if (response.code == 0 && playlist != null) {
            playlist
        } else {
            throw ApiException2(response.message, null)
        }
    }.onSuccess { playlist ->
        playlist.items?.let {
            // This runs only when items is non-null. An empty list still overwrites the stored
            // value with an empty JSON array, while a missing list leaves it alone.
            val songsJson = Gson().toJson(it)
            PreferenceStore.putString("eraOnlineSongs", songsJson)
        }
    }
}
