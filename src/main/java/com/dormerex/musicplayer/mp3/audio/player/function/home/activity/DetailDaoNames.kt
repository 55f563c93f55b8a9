package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import androidx.lifecycle.LiveData
import app.data.dao.MusicDao
import app.data.dao.PlaylistDao2
import app.data.dao.PlaylistTrackDao2
import app.media3.PlayListModel
import app.media3.SongRecord

// The detail screens' names for the track table's renames: an album or artist renamed on every
// track that carries it.

fun MusicDao.updateAlbumName(albumId: Long, name: String) = updateTrackTitle(albumId, name)

fun MusicDao.updateArtistName(artistId: Long, name: String) = updateTrackArtist(artistId, name)

// The playlist screen's names for the playlist table (PlaylistDao2) and the playlist-track table
// (PlaylistTrackDao2).

/** The playlist with this id, re-emitted after each write to playlists; null when it is gone. */
fun PlaylistDao2.observePlaylist(id: Long): LiveData<*> = observePlaylistTracks(id)

fun PlaylistDao2.updateCover(id: Long, path: String) = updatePlaylistCover(id, path)

/** The playlist's cover follows its first song: stores [cover] as the playlist's cover. */
fun PlaylistDao2.rename(id: Long, cover: String) = updatePlaylistCover(id, cover)

fun PlaylistDao2.deletePlaylists(playlists: List<PlayListModel?>) =
    updatePlaylistTracks(ArrayList(playlists.filterNotNull()))

/** The entries of one playlist; follows the table. */
fun PlaylistTrackDao2.observePlaylistTracks(playlistId: Long): LiveData<List<SongRecord>> = observePlaylist(playlistId)

/** The track ids of one playlist. */
suspend fun PlaylistTrackDao2.loadTracks(playlistId: Long): List<Long> = loadPlaylistTracks(playlistId)
