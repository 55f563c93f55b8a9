package cover.model

import com.google.gson.annotations.SerializedName

/**
 * One short video of the video feed. The cover URL may be null; srcVideoId is the id the player
 * page opens.
 */
data class VideoItem(
    @SerializedName("src_video_id")
    val srcVideoId: String = "",
    @SerializedName("media_name")
    val mediaName: String = "",
    @SerializedName("cover_img_url")
    val coverImgUrl: String? = null
)
