package app.music.data

import folder.ListItem
import config.ProcessConfig
import prefs.PreferenceStore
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
) : ListItem() {
    /** Key of the row's read state ("comment_<id>" in PreferenceStore): the comment id. */
    val id: String
        get() = commentId

    /** Posted in the last 30 days and after the comment list was last left (new_comment_read_time). */
    val isNew: Boolean
        get() = ProcessConfig.isRecent(commentTime) &&
            commentTime > PreferenceStore.getLong("new_comment_read_time", 0L)

    /** 0 while unread, 1 once read; the list shows only unread rows. */
    var status: Int = 0

    /** 1 once the buy button of the row was tapped. */
    var statusBuy: Int = 0

    /** Depth in a comment thread: 0 for a top-level comment, 1 and up for replies. */
    var replyLevel: Int = 0
}
