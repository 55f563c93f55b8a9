package app.music.data

import serialization.JsonField

/**
 * No field has a default, so direct construction needs id, singer and song.
 */
data class MusicInfo(
    @JsonField("id")
    val id: String,
    @JsonField("singer")
    val singer: String,
    @JsonField("song")
    val song: String
)
