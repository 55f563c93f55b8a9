/*
 * Loads one page of news for the ListViewModel with newsCursor as the token. It publishes the
 * items as a fresh ArrayList in newsInfo and then moves newsCursor forward.
 */
package app.home

import app.http.ApiException2
import com.google.gson.JsonObject
import di.services.ServiceLocator

suspend fun ListViewModel.fetchNews() {
    val par = JsonObject()
    par.addProperty("token", newsCursor)

    try {
        val resp = ServiceLocator.thirdService.getNewsFeedList(par)

        if (resp.code == 0 && resp.data != null) {
            resp.data!!.let {
                // Null items publish null here, while a failure below publishes an empty
                // ArrayList.
                newsInfo.value = it.items?.let { list ->
                    ArrayList(list)
                }
                // When the reply has no token, the previous newsCursor is kept.
                newsCursor = it.token ?: newsCursor
            }
        } else {
            // Thrown only to reach the catch, so a non-zero code ends the same way as a network
            // error.
            throw ApiException2(resp.message, null)
        }
    } catch (e: Throwable) {
        newsInfo.value = ArrayList()
    }
}
