/*
 * Fetches remote config with an empty request. On success it stores the string in
 * app_conf.opNotifyChannel under a fixed preference key, and any failure leaves preferences
 * unchanged.
 */
package app.fcm2

import app.http.ApiException2
import com.google.gson.JsonObject
import prefs.PreferenceStore
import di.services.ServiceLocator

suspend fun getConfig() {
    val request = JsonObject()
    val result: Result<Any> = try {
        val response = ServiceLocator.secondService.getConfig(request)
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
        val res = result.getOrNull() as JsonObject
        res.toString()
        // Nothing is written when app_conf is missing or not an object, or when the channel is
        // absent or JSON null.
        res.get("app_conf")?.takeIf { it.isJsonObject }?.let {
            it.asJsonObject.get("opNotifyChannel")?.takeUnless { it.isJsonNull }?.let {
                // A null string value returns from the whole function before anything is written.
                PreferenceStore.putString("x1vZ67fUmcHn", it.asString ?: return)
            }
        }
    }
}
