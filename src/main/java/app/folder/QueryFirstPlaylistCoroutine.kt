/*
 * Requests the first playlist with an empty JSON body. A present "item" is saved as JSON text
 * under a preference key and posts true to showLoading; otherwise an empty string is saved and
 * false is posted.
 */
package app.folder

import com.google.gson.JsonObject
import app.http.ApiException2
import di.services.ServiceLocator
import prefs.PreferenceStore
import app.json.JsonParser

suspend fun HomeViewModel.queryFirstPlaylist() {
    val body = JsonObject()
    runCatching {
        val resp = ServiceLocator.thirdService.getFirstPlaylist(body)
        val data = resp.data
        // A nonzero code or null data throws, so onSuccess is skipped and runCatching swallows the
        // error.
        if (resp.code == 0 && data != null) data else {
            throw ApiException2(resp.message, null)
        }
    }.onSuccess {
        val ret = it as JsonObject
        val item = ret.get("item")
        if (item != null && !item.isJsonNull) {
            val playlist = item.asJsonObject
            val title = JsonParser.getGson().toJson(playlist)
            PreferenceStore.putString("Wt7Msf265bQtOaSf", title)
            showLoading.postValue(true)
        } else {
            PreferenceStore.putString("Wt7Msf265bQtOaSf", "")
            showLoading.postValue(false)
        }
    }
}
