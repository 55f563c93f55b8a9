/*
 * Generic Gson page: item list, token, attached MusicInfo, and the next page number, zero when
 * absent.
 */
package app.music.data

import com.google.gson.annotations.SerializedName

class PageResponse<T> {
    @SerializedName("list")
    var list: List<T>? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("music_info")
    var musicInfo: MusicInfo? = null

    @SerializedName("next_page_no")
    var nextPageNo: Int = 0
}
