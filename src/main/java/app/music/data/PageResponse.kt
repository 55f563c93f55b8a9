package app.music.data

import serialization.JsonField

/**
 * Absent keys leave list, token and musicInfo null and nextPageNo 0.
 */
class PageResponse<T> {
    @JsonField("list")
    var list: List<T>? = null

    @JsonField("token")
    var token: String? = null

    @JsonField("music_info")
    var musicInfo: MusicInfo? = null

    @JsonField("next_page_no")
    var nextPageNo: Int = 0
}
