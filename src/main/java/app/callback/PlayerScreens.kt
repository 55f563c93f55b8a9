package app.callback

import app.controller.base.BaseControllerActivity
import app.media3.TrackModel

/** Plays one song on the activity's player, opening the player screen. */
fun BaseControllerActivity<*, *>.playSong(song: TrackModel) = playTracks(listOf(song), 0, 0L)
