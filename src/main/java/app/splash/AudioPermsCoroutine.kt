/*
 * Creates the shared MediaLibrary if none exists, stores it as the instance, then scans storage
 * with a new AdRequest.
 */
package app.splash

import app.library.MediaLibrary
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import sessions.AdRequest

suspend fun audioPermsCoroutine() {
    val app = MyApp.instance
    var lib = MediaLibrary.instance
    if (lib == null) {
        lib = MediaLibrary(app)
        MediaLibrary.instance = lib
    }
    val request = AdRequest(1)
    lib.scanStorage(false, request)
}
