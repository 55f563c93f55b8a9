/*
 * Pairs a display text with an integer value and a mutable selected flag.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.setting.models

import androidx.annotation.Keep

@Keep
data class TimeOff(
    val text:String,
    val value:Int,
    var state:Boolean
)
