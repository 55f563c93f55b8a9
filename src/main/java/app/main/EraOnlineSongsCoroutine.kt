package app.main

import app.http.ApiException
import com.google.gson.Gson
import com.google.gson.JsonObject
import di.services.ServiceLocator
import prefs.PreferenceStore

suspend fun eraOnlineSongsCoroutine() {
    // A non-zero code, null data or a thrown error is swallowed, and the stored songs stay
    // unchanged.
    runCatching {
        val response =
            ServiceLocator.getThirdService().getTimeMusicRandomList(JsonObject())
        val playlist = response.getData()
        if (response.getCode() == 0 && playlist != null) {
            playlist
        } else {
            throw ApiException(response.getMessage(), null)
        }
    }.onSuccess { playlist ->
        playlist.getItems()?.let {
            val songsJson = Gson().toJson(it)
            PreferenceStore.putString("eraOnlineSongs", songsJson)
        }
    }
}
