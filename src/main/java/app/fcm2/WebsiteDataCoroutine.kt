/*
 * Requests the music website list. When the response code is 0 and it has data, the items are
 * saved as a JSON string under webSiteList. Errors, a non-zero code or null items leave the
 * previous value in place.
 */
package app.fcm2

import app.http.ApiException2
import com.google.gson.JsonObject
import prefs.PreferenceStore
import app.json.JsonParser
import di.services.ServiceLocator
import app.data.account.PageResult

/**
 * 获取网站列表，转为 JSON 后保存到本地
 */
suspend fun getWebsiteData() {
    val request = JsonObject().apply { }
    val result: Result<Any> = try {
        val response = ServiceLocator.secondService.getMusicWebsiteList(request)
        try {
            val data = response.data
            if (response.code == 0 && data != null) {
                Result.success(data)
            } else {
                Result.failure(ApiException2(response.message, null))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }
    if (result.isSuccess) {
        // The data must be a PageResult; any other type throws here, outside the catch blocks.
        val res = result.getOrNull() as PageResult<*>
        res.items?.let { websiteDataList ->
            val gson = JsonParser.getGson()
            val json = gson.toJson(websiteDataList)
            PreferenceStore.putString("webSiteList", json)
        }
    }
}
