package cover.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the video feed: the videos and the token that asks for the next page (empty on
 * the last one).
 */
class VideoListResponse {
    @SerializedName("list")
    val list: List<VideoItem>? = null

    @SerializedName("token")
    val token: String = ""
}
