package app.callback

import app.media3.TrackModel
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity

/** The today-playlist screen's song rows: the list under its song adapter (onlineSongs). */
val TodayPlaylistDetailActivity.songs: List<TrackModel>
    get() = onlineSongs
