/*
 * Runs a fuzzy song search for one keyword and publishes the outcome to the view model's
 * groupedTracks as a single-entry map keyed by that keyword. The request always asks for page 1. A
 * successful response has its "list" array parsed into OnlineSong objects. Any failure publishes
 * an empty list under the same key, so observers get a value either way.
 */
package app.search.viewmodel

import app.http.ApiException2
import app.playlist3.OnlineSong
import com.google.gson.Gson
import com.google.gson.JsonObject
import di.services.ServiceLocator
import com.google.gson.reflect.TypeToken

class FuzzyQueryMusicCoroutine(
    private val keyword: String,
    private val viewModel: LibraryViewModel
) {
    /**
     * A named subclass keeps the full List<OnlineSong> generic type at runtime, so Gson can build
     * typed elements instead of plain maps.
     */
    private class SongListTypeToken : TypeToken<List<OnlineSong>>()

    suspend fun run() {
        val body = JsonObject()
        body.addProperty("word", keyword)
        body.addProperty("page_no", 1)
        /**
         * A response with a nonzero code or null data is turned into ApiException2, so it lands in
         * the same failure branch as a thrown network error.
         */
        val result = runCatching {
            val response = ServiceLocator.thirdService.fuzzyQueryMusic(body)
            val data = response.data
            if (response.code == 0 && data != null) {
                data
            } else {
                throw ApiException2(response.message, null)
            }
        }
        if (result.isSuccess) {
            val list = result.getOrThrow().get("list")
            // A missing or JSON-null "list" becomes "[]", which parses to an empty list rather
            // than null.
            val cachedList = list?.takeIf { !it.isJsonNull }?.asJsonArray?.toString() ?: "[]"
            val cachedSongs = Gson().fromJson<List<OnlineSong>>(cachedList, SongListTypeToken().type)
            viewModel.groupedTracks.setValue(
                mapOf(keyword to cachedSongs)
            )
        }
        /**
         * On any failure, an empty list under the keyword clears earlier results for it.
         */
        if (result.exceptionOrNull() != null) {
            viewModel.groupedTracks.setValue(
                mapOf(keyword to emptyList<OnlineSong>())
            )
        }
    }
}
