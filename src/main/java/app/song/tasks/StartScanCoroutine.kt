package app.song.tasks

import app.library.MediaLibrary
import app.lyrics.TrackQueryFunction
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
        var flag = false
        val listener = TrackQueryFunction(6)
        mLibrary.scanStorage(flag, listener)
    }
}
