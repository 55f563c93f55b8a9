/*
 * Carries one push notification's data, where only notifyId has no default; icon is a JVM
 * transient field, so Gson and Java serialization skip the Bitmap while the other fields are kept.
 */
package com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class PushData constructor(
    var notifyId: Int,
    var from: String = "",
    var pushId: String = "",
    var hasSong : Int = 1,
    var userType:String? = null,
    var title: String? = null,
    var content: String?= null,
    var songId: Long = 0L,
    var url: String? = null,
    @Transient var icon: Bitmap? = null,
    var isExpand: Boolean = false,
    var musicId: String? = null,
    var musicName: String? = null,
    var musicCover: String? = null,
    var isMediaNotify: Boolean = false,
    var coverUrl: String? = null
)
