/*
 * Queries the cover list for a filter mode. When the response code is 0 and it has data, the token
 * and the list, serialized as JSON, are cached under keys that end with that mode. Network and
 * response errors are caught as a failed Result and leave the stored values unchanged.
 */
package app.fcm2

import app.http.ApiException2
import com.google.gson.JsonObject
import prefs.PreferenceStore
import app.json.JsonParser
import di.services.ServiceLocator
import cover.model.CoverResponse

suspend fun getAutoCoverData(params: JsonObject, filterMode: Int) {
    val result: Result<Any> = try {
        val response = ServiceLocator.secondService.queryCoverList(params)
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
        val res = result.getOrNull() as CoverResponse
        res.toString()
        val token = res.getToken()
        // Mode 2 writes key_cover_token_2, so each mode keeps its own cache.
        PreferenceStore.putString("key_cover_token_$filterMode", token)
        val coverResponse = JsonParser.getGson().toJson(res.list)
        PreferenceStore.putString("key_cover_data_$filterMode", coverResponse)
    }
}
