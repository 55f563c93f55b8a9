/*
 * Holds one website entry parsed by Gson from JSON keys such as jump_url and search_url; every
 * field is nullable, and iconRes and homeUrl have no explicit key.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.web.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing the fields that Gson matches by reflection.
 */
@Keep
data class Website(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    val iconRes: Int?=0,
    @SerializedName("jump_url") val jumpUrl: String? = null,
    @SerializedName("search_url") val searchUrl: String? = null,
    @SerializedName("type") val type: Int? = null,
    /** The site's own home page, for the built-in entries. */
    val homeUrl: String? = null,
) {

}
