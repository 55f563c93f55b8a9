/*
 * Loads the short-video feed page by page into videos and reports progress through LiveData:
 * loading while a request runs, resultsReady for the outcome, and emptyShow for an empty list. An
 * empty token starts over from the first page, and any other token appends the next page to what
 * is already held.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.ApiException2
import app.ui.base.StatusViewModel
import com.google.gson.JsonObject
import cover.model.VideoItem
import cover.model.VideoListResponse
import di.services.ServiceLocator
import kotlinx.coroutines.launch

class ShortViewModel : StatusViewModel() {

    /**
     * Null before any load, true after a page with a list arrives, and false after a failure or a
     * reply without a list.
     */
    val resultsReady = MutableLiveData<Boolean?>(null)

    /**
     * Accumulates every loaded page and is cleared only by a successful first-page request.
     */
    val videos = ArrayList<VideoItem>()

    val loading = MutableLiveData<Boolean?>(null)

    /** True while the list has no videos after a load, so the empty view shows. */
    val emptyShow = MutableLiveData(false)

    /**
     * Holds the latest reply that carried a list, and is reset to null when a first-page request
     * starts.
     */
    var currentFolder: VideoListResponse? = null

    fun queryVideos(token: String) {
        viewModelScope.launch {
            val par = JsonObject()

            // an empty token requests the first page
            if (token.isNotEmpty()) {
                par.addProperty("token", token)
            } else {
                currentFolder = null
            }
            loading.value = true
            try {
                val resp = ServiceLocator.fourthService.getVideoFeedList(par)

                if (resp.code == 0 && resp.data != null) {
                    loading.value = false
                    if (token.isEmpty()) {
                        // Clearing only after a successful reply means a failed refresh keeps the
                        // old videos, and emptyShow in the catch reflects them.
                        videos.clear()
                    }
                    resp.data!!.list?.let {
                        currentFolder = resp.data
                        videos.addAll(it)
                        resultsReady.value = true
                        emptyShow.value = videos.isEmpty()
                    } ?: run {
                        loading.value = false
                        resultsReady.value = false
                    }
                } else {
                    throw ApiException2(resp.message, null)
                }
            } catch (e: Throwable) {
                loading.value = false
                resultsReady.value = false
                // emptyShow is set from whatever videos still holds, so a failed next-page request
                // leaves it false when earlier pages are loaded.
                emptyShow.value = videos.isEmpty()
                e.printStackTrace()
            }
        }
    }
}
