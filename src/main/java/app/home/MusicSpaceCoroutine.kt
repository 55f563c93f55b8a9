/*
 * Makes sure a shared MediaLibrary exists, creating and storing one on first call, then starts a
 * storage scan with false and an AdLoader2(9) listener.
 */
package app.home

import app.common.AdLoader2
import app.library.MediaLibrary
import com.dormerex.musicplayer.mp3.audio.player.MyApp

suspend fun scanMusicSpace() {
    val canvas = MyApp.sFirstRun
    val context = MyApp.instance
    // Shared library instance, created on first use
    var mediaLibrary = MediaLibrary.instance
    if (mediaLibrary == null) {
        mediaLibrary = MediaLibrary(context)
        MediaLibrary.instance = mediaLibrary
    }
    val scanListener = AdLoader2(9)
    mediaLibrary.scanStorage(false, scanListener)
}
