package app.music.data

import folder.ListItem
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an object missing any key still builds; commentTime becomes 0.
 */
data class CommentEntity(
    @SerializedName("comment_id")
    val commentId: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("music_id")
    val musicId: String = "",
    @SerializedName("music_song")
    val musicSong: String = "",
    @SerializedName("music_cover")
    val musicCover: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("comment_time")
    val commentTime: Long = 0
) : ListItem()
