package app.network

import app.data.account.PageResult
import app.http.BaseResponse
import app.music.data.CommentEntity
import app.music.data.NewsInfoEntity
import app.music.data.PageResponse
import app.playlist3.OnlineSong
import com.google.gson.JsonObject
import yn.a_2
import yn.o_2

/**
 * Paths mix the api, newsApi and videoApi prefixes. Results typed as JsonObject must be parsed by
 * callers.
 */
interface ContentApi {

    @o_2("api/content/reportLyric")
    suspend fun reportLyric(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("api/music/fuzzyQueryMusic")
    suspend fun fuzzyQueryMusic(@a_2 body: JsonObject): BaseResponse<JsonObject>

    /**
     * Unlike the rest, this takes a HashMap body, so null keys and values are allowed.
     */
    @o_2("newsApi/news/recommendList")
    suspend fun getRecommendNewsList(@a_2 body: HashMap<String?, Any?>): BaseResponse<PageResult<NewsInfoEntity?>?>

    @o_2("api/content/queryLyric")
    suspend fun queryLyric(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("videoApi/video/newCount")
    suspend fun getVideoNewCount(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("api/music/hotMusicList")
    suspend fun getHotMusicList(@a_2 body: JsonObject): BaseResponse<PageResult<OnlineSong?>?>

    @o_2("newsApi/news/newCount")
    suspend fun getNewsNewCount(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("api/comment/feedList")
    suspend fun getCommentFeedList(@a_2 body: JsonObject): BaseResponse<PageResult<CommentEntity?>?>

    @o_2("api/music/playlistDetail")
    suspend fun getPlaylistDetail(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("api/music/timeMusicList")
    suspend fun getTimeMusicList(@a_2 body: JsonObject): BaseResponse<PageResult<OnlineSong?>?>

    /**
     * Returns PageResponse, not PageResult like the other feed calls, so callers handle the two
     * shapes separately.
     */
    @o_2("api/comment/commentList")
    suspend fun getCommentList(@a_2 body: JsonObject): BaseResponse<PageResponse<CommentEntity?>?>

    @o_2("api/comment/musicCommentCount")
    suspend fun getMusicCommentCount(@a_2 body: JsonObject): BaseResponse<JsonObject>

    @o_2("api/music/firstPlaylist")
    suspend fun getFirstPlaylist(@a_2 body: JsonObject): BaseResponse<JsonObject>

    /**
     * eraOnlineSongsCoroutine calls this and stores the items as JSON in preferences.
     */
    @o_2("api/music/timeMusicRandomList")
    suspend fun getTimeMusicRandomList(@a_2 body: JsonObject): BaseResponse<PageResult<OnlineSong?>?>

    @o_2("newsApi/news/feedList")
    suspend fun getNewsFeedList(@a_2 body: JsonObject): BaseResponse<PageResult<NewsInfoEntity?>?>
}
