package app.home

import app.http.ApiException2
import com.google.gson.JsonObject
import di.services.ServiceLocator

suspend fun FindViewModel.fetchNews() {
    val par = JsonObject()
    par.addProperty("token", newsToken)

    try {
        val resp = ServiceLocator.thirdService.getNewsFeedList(par)

        if (resp.code == 0 && resp.data != null) {
            resp.data.let {
                // A successful reply with no items publishes null. Only the failure path below
                // publishes an empty list.
                newsResults.value = it.items?.let { list ->
                    ArrayList(list)
                }
                // When the reply has no token, the previous newsToken is kept.
                newsToken = it.token ?: newsToken
            }
        } else {
            throw ApiException2(resp.message, null)
        }
    } catch (e: Throwable) {
        newsResults.value = ArrayList()
    }
}
