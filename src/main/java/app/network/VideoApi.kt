/*
 * Retrofit service with one suspend POST, videoApi/video/feedList, which returns a BaseResponse
 * holding a VideoListResponse.
 */
package app.network

import app.http.BaseResponse
import com.google.gson.JsonObject
import cover.model.VideoListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoApi {

    @POST("videoApi/video/feedList")
    suspend fun getVideoFeedList(@Body body: JsonObject): BaseResponse<VideoListResponse>
}
