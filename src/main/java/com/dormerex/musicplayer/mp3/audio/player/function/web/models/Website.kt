package com.dormerex.musicplayer.mp3.audio.player.function.web.models

import androidx.annotation.Keep
import sd.b_2

@Keep
data class Website(
    @b_2("id") val id: Int? = null,
    @b_2("name") val name: String? = null,
    @b_2("icon") val icon: String? = null,
    val iconRes: Int?=0,
    @b_2("jump_url") val jumpUrl: String? = null,
    @b_2("search_url") val searchUrl: String? = null,
    @b_2("type") val type: Int? = null,
) {

}
