/*
 * Subclasses the SDK's native adapter unchanged; @Keep protects it from code shrinking.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.topon

import androidx.annotation.Keep

import com.mitavio.sdk.api.toponCustom.NativeAdapter

@Keep
class ToponNativeAdapter : NativeAdapter()
