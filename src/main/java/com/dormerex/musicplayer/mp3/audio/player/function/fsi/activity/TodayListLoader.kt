/*
 * Returns today's cached playlist when it holds any tracks. Otherwise it maps the hot online songs
 * to TrackModel items, or the localized songs when there are no hot songs.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity

import app.media3.TrackModel
import app.playlist3.PlaylistItemMapper
import app.util.SongCache

suspend fun TodayListLoader(): List<TrackModel> {
    val cached = SongCache.getTodayPlaylist()
    if (cached.isNotEmpty()) {
        return cached
    }

    val sourceTracks = SongCache.run {
        getHotOnlineSongs().ifEmpty { loadLocalizedSongs() }
    }

    return sourceTracks.map { PlaylistItemMapper.toTrack(it) }
}
