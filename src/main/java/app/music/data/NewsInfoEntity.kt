package app.music.data

import folder.ListItem
import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable despite empty or 0 defaults, so readers must still handle null.
 */
data class NewsInfoEntity(
    @SerializedName("news_id")
    val newsId: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("cover_img_url")
    val coverImgUrl: String? = "",
    @SerializedName("link_url")
    val linkUrl: String? = "",
    @SerializedName("publish_time")
    val publishTime: Long? = 0L
) : ListItem()
