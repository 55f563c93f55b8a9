/*
 * Requests the new-news and new-comment counts from the third service and saves them to
 * preferences, along with a news cover URL when one is present. It then reads the saved counts
 * back into the view model's top and bottom counts and asks the view model to reload. A non-zero
 * code or missing data throws inside runCatching, so a failure skips every write.
 */
package app.main

import app.http.ApiException2
import prefs.PreferenceStore
import com.google.gson.JsonObject
import di.services.ServiceLocator

/**
 * Fetches the news and comment counts, stores them and publishes them to the [MainViewModel].
 */
class NewCountFetcher(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val requestBuilder = JsonObject()
        val result = kotlin.runCatching {
            val response = ServiceLocator.thirdService.getNewsNewCount(requestBuilder)
            val data = response.data
            if (response.code == 0 && data != null) {
                data
            } else {
                throw ApiException2(response.message, null)
            }
        }

        result.onSuccess { jsonObject ->
            jsonObject["news_cover"]?.asString?.also { newsCoverUrl ->
                PreferenceStore.putString("news_cover_url", newsCoverUrl)
                // The cover is reloaded only when the response carries a news_cover string.
                viewModel.loadNewsCover()
            }
            // A missing news_count field is saved as 0, so a reply without it resets topCount to
            // 0.
            val newCount = jsonObject["news_count"]?.asInt ?: 0
            PreferenceStore.putInt(newCount, "new_count")
            // The view model gets the value read back from preferences rather than the parsed
            // number.
            val latestNewCount = PreferenceStore.getInt("new_count", 0)
            viewModel.topCount.value = latestNewCount

            val commentCount = jsonObject["comment_count"]?.asInt ?: 0
            PreferenceStore.putInt(commentCount, "new_comment_count")
            val latestCommentCount = PreferenceStore.getInt("new_comment_count", 0)
            viewModel.bottomCount.value = latestCommentCount
            viewModel.loadUnreadCount()

            // The fetch time is written only after a successful response.
            PreferenceStore.putLong(System.currentTimeMillis(), "set_load_new_count")
        }.onFailure {
            // A failed request leaves the stored counts unchanged
        }
    }
}
