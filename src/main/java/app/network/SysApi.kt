package app.network

import app.data.account.PageResult
import app.http.BaseResponse
import com.google.gson.JsonObject
import com.dormerex.musicplayer.mp3.audio.player.function.web.models.Website
import cover.model.CoverResponse
import yn.a_2
import yn.o_2

/**
 * Each endpoint takes a JsonObject body and yields a BaseResponse wrapper.
 */
interface SysApi {

    @o_2("api/sys/getConfig")
    suspend fun getConfig(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("api/user/fcmToken")
    suspend fun sendFcmToken(@a_2 body: JsonObject): BaseResponse<Any?>

    @o_2("api/sys/feedback")
    suspend fun submitFeedback(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("api/sys/checkVersion")
    suspend fun checkVersion(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("api/sys/deepLink")
    suspend fun getDeepLink(@a_2 body: JsonObject): BaseResponse<JsonObject>

    /**
     * Only this call and queryCoverList decode typed payloads. Callers read the other results from
     * raw JsonObject data.
     */
    @o_2("api/content/musicWebsiteList")
    suspend fun getMusicWebsiteList(@a_2 body: JsonObject): BaseResponse<PageResult<Website>>

    @o_2("api/content/queryCoverList")
    suspend fun queryCoverList(@a_2 body: JsonObject): BaseResponse<CoverResponse>
}
