package app.threads

import android.os.HandlerThread

/**
 * The background thread the player's media controller is built and called on, so controller
 * callbacks don't queue behind the UI. Started on first use.
 */
object PlaybackThread {
    @JvmStatic
    val thread: HandlerThread by lazy { HandlerThread("PlaybackThread").apply { start() } }
}
