package app.music.data

import folder.ListItem
import serialization.JsonField

/**
 * Every field has a default, so an object missing any key still builds; commentTime becomes 0.
 */
data class CommentEntity(
    @JsonField("comment_id")
    val commentId: String = "",
    @JsonField("type")
    val type: Int = 0,
    @JsonField("music_id")
    val musicId: String = "",
    @JsonField("music_song")
    val musicSong: String = "",
    @JsonField("music_cover")
    val musicCover: String = "",
    @JsonField("content")
    val content: String = "",
    @JsonField("user_name")
    val userName: String = "",
    @JsonField("comment_time")
    val commentTime: Long = 0
) : ListItem()
