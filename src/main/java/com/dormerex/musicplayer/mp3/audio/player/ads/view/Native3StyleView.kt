/*
 * Hosts the third native ad style. Its binding's inflate call, with attachToRoot true, adds the
 * layout to this frame during construction.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ui.binding.NativeAd3ItemBinding

class Native3StyleView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    val binding: NativeAd3ItemBinding =
        NativeAd3ItemBinding.inflate(LayoutInflater.from(context), this, true)
}
