package app.playlist3

import folder.ListItem
import sd.b_2

/**
 * The cover, music and video URLs may be null; callers must check before use. tagList has no
 * getter.
 */
data class OnlineSong(
    @field:b_2("id")
    private var id: String,

    @field:b_2("singer")
    private var singer: String,

    @field:b_2("song")
    private var song: String,

    @field:b_2("cover_url")
    private var coverUrl: String?,

    @field:b_2("music_url")
    private var musicUrl: String?,

    @field:b_2("video_url")
    private var videoUrl: String?,

    @field:b_2("tag_list")
    private var tagList: List<Any>
) : ListItem() {
    fun getCoverUrl(): String? = coverUrl

    fun getId(): String = id

    fun getMusicUrl(): String? = musicUrl

    fun getSinger(): String = singer

    fun getSong(): String = song

    fun getVideoUrl(): String? = videoUrl
}
