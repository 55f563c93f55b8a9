package app.song.tasks

import app.library.MediaLibrary
import com.dormerex.musicplayer.mp3.audio.player.MyApp

internal class StartScanCoroutine {

    suspend fun invokeSuspend() {
        var myApp = MyApp.instance
        var mLibrary = MediaLibrary.instance
        // Creates and stores the shared MediaLibrary only when none exists yet. Later calls reuse
        // that instance.
        if (mLibrary == null) {
            mLibrary = MediaLibrary(myApp)
            MediaLibrary.instance = mLibrary
        }
        var flag = true
        // The completion callback (kind 6 of the lyrics' TrackQueryFunction) only unboxes the Boolean.
        val listener: ((Boolean) -> Unit)? = null
        mLibrary.scanStorage(flag, listener)
    }
}
