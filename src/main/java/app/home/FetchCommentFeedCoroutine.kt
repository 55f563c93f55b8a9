/*
 * Loads one page of the comment feed for the ListViewModel, sending commentCursor as the token. On
 * success it publishes the items through comments and moves commentCursor to the returned token,
 * so the next call asks for the following page.
 */
package app.home

import app.http.ApiException2
import com.google.gson.JsonObject
import di.services.ServiceLocator

suspend fun ListViewModel.fetchCommentFeed() {
    val par = JsonObject()
    par.addProperty("token", commentCursor)

    try {
        val resp = ServiceLocator.thirdService.getCommentFeedList(par)
        if (resp.code == 0 && resp.data != null) {
            resp.data!!.let {
                commentCursor = it.token ?: commentCursor
                // A reply with null items publishes an empty list, not null.
                comments.value = it.items ?: listOf()
            }
        } else {
            throw ApiException2(resp.message, null)
        }
    } catch (e: Throwable) {
        // Any failure, including a non-zero code, publishes an empty list and leaves commentCursor
        // unchanged.
        comments.value = listOf()
    }
}
