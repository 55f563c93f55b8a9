package app.playback.control

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory

/**
 * The renderers the player is built with: media3's defaults, falling back to another decoder when
 * the first one fails to initialise, and preferring extension decoders where present.
 */
class ProgressTicker(context: Context) : DefaultRenderersFactory(context) {
    init {
        setEnableDecoderFallback(true)
        setExtensionRendererMode(EXTENSION_RENDERER_MODE_PREFER)
    }
}
