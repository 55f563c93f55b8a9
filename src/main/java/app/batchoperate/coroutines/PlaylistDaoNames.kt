package app.batchoperate.coroutines

import app.data.dao.PlaylistTrackDao2

/** The batch screen's name for the track ids of a playlist, in playlist order. */
suspend fun PlaylistTrackDao2.loadTracks(playlistId: Long): List<Long> = loadPlaylistTracks(playlistId)
