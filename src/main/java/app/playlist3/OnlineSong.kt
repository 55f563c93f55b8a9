/*
 * Holds one online song that Gson fills from JSON, and it extends ListItem. The id, singer and
 * song are non-null strings. The cover, music and video URLs may be null, and tag_list has no
 * getter.
 */
package app.playlist3

import folder.ListItem
import com.google.gson.annotations.SerializedName

data class OnlineSong(
    @field:SerializedName("id")
    private var id: String,

    @field:SerializedName("singer")
    private var singer: String,

    @field:SerializedName("song")
    private var song: String,

    @field:SerializedName("cover_url")
    private var coverUrl: String?,

    @field:SerializedName("music_url")
    private var musicUrl: String?,

    @field:SerializedName("video_url")
    private var videoUrl: String?,

    @field:SerializedName("tag_list")
    private var tagList: List<Any>
) : ListItem() {
    fun getCoverUrl(): String? = coverUrl

    fun getId(): String = id

    fun getMusicUrl(): String? = musicUrl

    fun getSinger(): String = singer

    fun getSong(): String = song

    fun getVideoUrl(): String? = videoUrl
}
