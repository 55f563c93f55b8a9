package app.threads

import android.os.Looper

/**
 * The thread the player's media controller is built and called on: the app's main thread. The
 * screens' controller callbacks (runOnController, the player events their bridge hands on) set
 * LiveData values and views directly, which only the main thread may do.
 */
object PlaybackThread {
    @JvmStatic
    val thread: MainThread = MainThread

    /** The main thread by the looper the controller builder asks for. */
    object MainThread {
        val looper: Looper get() = Looper.getMainLooper()
    }
}
