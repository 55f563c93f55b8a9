package app.network

import app.http.BaseResponse
import com.google.gson.JsonObject
import cover.model.VideoListResponse
import yn.a_2
import yn.o_2

/**
 * The path here uses the videoApi prefix rather than api.
 */
interface VideoApi {

    @o_2("videoApi/video/feedList")
    suspend fun getVideoFeedList(@a_2 body: JsonObject): BaseResponse<VideoListResponse>
}
