package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import app.library.MediaLibraryHelper
import app.media3.TrackModel

/**
 * Takes a hidden folder's tracks out of the library (the stored tracks, not the files), as the
 * folder page does before it closes.
 */
fun MediaLibraryHelper.execute(items: List<*>) {
    deleteTracks(items.filterIsInstance<TrackModel>())
}
