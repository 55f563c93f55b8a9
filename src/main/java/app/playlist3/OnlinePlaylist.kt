/*
 * Holds a playlist that Gson fills from the JSON keys id, name, cover_url, music_count and
 * music_list. Only the count string and the possibly null song list have getters.
 */
package app.playlist3

import com.google.gson.annotations.SerializedName

data class OnlinePlaylist(
    @field:SerializedName("id")
    private var id: String,

    @field:SerializedName("name")
    private var name: String,

    @field:SerializedName("cover_url")
    private var coverUrl: String,

    @field:SerializedName("music_count")
    private var musicCount: String,

    @field:SerializedName("music_list")
    private var musicList: List<OnlineSong>?
) {
    fun getMusicCount(): String {
        return musicCount
    }

    fun getMusicList(): List<OnlineSong>? = musicList
}
