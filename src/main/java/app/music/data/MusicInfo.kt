/*
 * Gson model holding a song's id, singer and song from JSON.
 */
package app.music.data

import com.google.gson.annotations.SerializedName

data class MusicInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("singer")
    val singer: String,
    @SerializedName("song")
    val song: String
)
