/*
 * Requests the new short-video count, saves it and the fetch time to preferences, and then has the
 * view model reload it.
 */
package app.main

import app.http.ApiException2
import prefs.PreferenceStore
import com.google.gson.JsonObject
import di.services.ServiceLocator

/**
 * Fetches the short video count and stores it.
 */
class ShortsCountFetcher(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val requestBuilder = JsonObject()
        val result = kotlin.runCatching {
            val response = ServiceLocator.thirdService.getVideoNewCount(requestBuilder)
            val data = response.data
            // Only code 0 with data counts as success, and anything else throws, so onSuccess is
            // skipped.
            if (response.code == 0 && data != null) {
                data
            } else {
                throw ApiException2(response.message, null)
            }
        }

        result.onSuccess { jsonObject ->
            val shortCount = jsonObject["new_count"]?.asInt ?: 0
            PreferenceStore.putInt(shortCount, "short_video_count")
            PreferenceStore.putLong(System.currentTimeMillis(), "set_short_video_count")
            viewModel.loadShortVideoCount()
        }
    }
}
