/*
 * Makes sure the shared MediaLibrary singleton exists, creating it from the application instance
 * if none is set. It then starts a storage scan, passing false and a WidgetQueryFunction(4)
 * callback that takes a Boolean.
 */
package app.main

import app.callbacks2.WidgetQueryFunction
import app.library.MediaLibrary
import com.dormerex.musicplayer.mp3.audio.player.MyApp

suspend fun startupConfigCoroutine() {
    val app = MyApp.instance
    var library = MediaLibrary.instance
    // Only a call that finds no instance builds a library; later calls reuse
    // MediaLibrary.instance.
    if (library == null) {
        library = MediaLibrary(app)
        MediaLibrary.instance = library
    }
    library.scanStorage(false, WidgetQueryFunction(4) as (Boolean) -> Unit)
}
