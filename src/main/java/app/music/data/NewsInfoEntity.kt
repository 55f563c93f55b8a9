package app.music.data

import folder.ListItem
import config.ProcessConfig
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
) : ListItem() {
    /** Key of the row's read state ("new_<id>" in PreferenceStore): the news id. */
    val id: String
        get() = newsId ?: ""

    /** Published in the last 30 days. */
    val isNew: Boolean
        get() = ProcessConfig.isRecent(publishTime ?: 0L)

    /** 0 while unread, 1 once read; the list shows only unread rows. */
    var status: Int = 0
}
