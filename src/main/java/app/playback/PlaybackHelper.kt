package app.playback

import app.controller.base.BaseControllerFragment
import app.media3.TrackModel

/**
 * Starts a list of the library's songs from a fragment of the main screen (the Play and Shuffle
 * buttons of the songs tab).
 */
object PlaybackHelper {

    /**
     * Plays [songs] from [startIndex] through the fragment's host activity, with the player shown.
     * [mode] is the play-button kind of the caller (12 for the songs tab); every kind plays the
     * same way.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun playSongs(fragment: BaseControllerFragment<*, *>, songs: List<TrackModel>, startIndex: Int, mode: Int) {
        fragment.playSongs(songs, startIndex)
    }
}
