/*
 * Retrofit service for content endpoints: lyrics, music search and song lists, news, video counts
 * and comments. Each method is a suspend POST that takes a JSON body and returns a BaseResponse
 * wrapper, so callers must check its code and data themselves. Paths use the api/, newsApi/ or
 * videoApi/ prefix relative to the configured base URL.
 */
package app.network

import app.data.account.PageResult
import app.http.BaseResponse
import app.music.data.CommentEntity
import app.music.data.NewsInfoEntity
import app.music.data.PageResponse
import app.playlist3.OnlineSong
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface ContentApi {

    @POST("api/content/reportLyric")
    suspend fun reportLyric(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/music/fuzzyQueryMusic")
    suspend fun fuzzyQueryMusic(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("newsApi/news/recommendList")
    suspend fun getRecommendNewsList(@Body body: HashMap<String?, Any?>): BaseResponse<PageResult<NewsInfoEntity?>?>

    @POST("api/content/queryLyric")
    suspend fun queryLyric(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("videoApi/video/newCount")
    suspend fun getVideoNewCount(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/music/hotMusicList")
    suspend fun getHotMusicList(@Body body: JsonObject): BaseResponse<PageResult<OnlineSong?>?>

    @POST("newsApi/news/newCount")
    suspend fun getNewsNewCount(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/comment/feedList")
    suspend fun getCommentFeedList(@Body body: JsonObject): BaseResponse<PageResult<CommentEntity?>?>

    @POST("api/music/playlistDetail")
    suspend fun getPlaylistDetail(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/music/timeMusicList")
    suspend fun getTimeMusicList(@Body body: JsonObject): BaseResponse<PageResult<OnlineSong?>?>

    @POST("api/comment/commentList")
    suspend fun getCommentList(@Body body: JsonObject): BaseResponse<PageResponse<CommentEntity?>?>

    @POST("api/comment/musicCommentCount")
    suspend fun getMusicCommentCount(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/music/firstPlaylist")
    suspend fun getFirstPlaylist(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("api/music/timeMusicRandomList")
    suspend fun getTimeMusicRandomList(@Body body: JsonObject): BaseResponse<PageResult<OnlineSong?>?>

    @POST("newsApi/news/feedList")
    suspend fun getNewsFeedList(@Body body: JsonObject): BaseResponse<PageResult<NewsInfoEntity?>?>
}
