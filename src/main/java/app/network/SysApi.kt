/*
 * Retrofit service for system endpoints: remote config, push token upload, feedback, version
 * check, deep links, the music website list and cover queries. Each is a suspend POST with a JSON
 * body, returning a BaseResponse whose code the caller checks.
 */
package app.network

import app.data.account.PageResult
import app.http.BaseResponse
import com.google.gson.JsonObject
import com.dormerex.musicplayer.mp3.audio.player.function.web.models.Website
import cover.model.CoverResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SysApi {

    @POST("api/sys/getConfig")
    suspend fun getConfig(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/user/fcmToken")
    suspend fun sendFcmToken(@Body body: JsonObject): BaseResponse<Any?>

    @POST("api/sys/feedback")
    suspend fun submitFeedback(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/sys/checkVersion")
    suspend fun checkVersion(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/sys/deepLink")
    suspend fun getDeepLink(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/content/musicWebsiteList")
    suspend fun getMusicWebsiteList(@Body body: JsonObject): BaseResponse<PageResult<Website>>

    @POST("api/content/queryCoverList")
    suspend fun queryCoverList(@Body body: JsonObject): BaseResponse<CoverResponse>
}
