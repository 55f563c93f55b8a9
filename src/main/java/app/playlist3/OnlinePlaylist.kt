package app.playlist3

import sd.b_2

/**
 * Only the music count and song list have getters; the list is nullable.
 */
data class OnlinePlaylist(
    @field:b_2("id")
    private var id: String,

    @field:b_2("name")
    private var name: String,

    @field:b_2("cover_url")
    private var coverUrl: String,

    @field:b_2("music_count")
    private var musicCount: String,

    @field:b_2("music_list")
    private var musicList: List<OnlineSong>?
) {
    fun getMusicCount(): String {
        return musicCount
    }

    fun getMusicList(): List<OnlineSong>? = musicList
}
