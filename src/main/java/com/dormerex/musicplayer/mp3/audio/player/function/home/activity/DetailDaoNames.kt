package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import app.data.dao.MusicDao

// The detail screens' names for the track table's renames: an album or artist renamed on every
// track that carries it.

fun MusicDao.updateAlbumName(albumId: Long, name: String) = updateTrackTitle(albumId, name)

fun MusicDao.updateArtistName(artistId: Long, name: String) = updateTrackArtist(artistId, name)
