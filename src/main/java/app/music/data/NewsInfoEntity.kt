package app.music.data

import folder.ListItem
import serialization.JsonField

/**
 * Fields are nullable despite empty or 0 defaults, so readers must still handle null.
 */
data class NewsInfoEntity(
    @JsonField("news_id")
    val newsId: String? = "",
    @JsonField("title")
    val title: String? = "",
    @JsonField("content")
    val content: String? = "",
    @JsonField("cover_img_url")
    val coverImgUrl: String? = "",
    @JsonField("link_url")
    val linkUrl: String? = "",
    @JsonField("publish_time")
    val publishTime: Long? = 0L
) : ListItem()
