/*
 * Describes one update notice as a data class whose fields all have defaults, so any subset can be
 * supplied; @Keep stops shrinking from removing or renaming it.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.main.model

import androidx.annotation.Keep

@Keep
data class UpdateInfo(
    val remind_type: Int = 0,
    val force_update: Int = 0,
    val update_method: Int = 0,
    val download_url: String = "",
    val redirect_url: String = "",
    val title: String = "",
    val content: String = "",
    val client_version: String = "",
    val app_version: Long = 0,
    val new_package_name: String = "",
    val splash_class_name: String = ""
)
