package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import androidx.lifecycle.LiveData
import app.data.dao.MusicDao
import app.data.dao.PlayHistoryDao
import app.media3.TrackModel

/*
 * The sources of the built-in playlists the playlist screen reads outside the playlist tables:
 * id 2 the tracks table's live tracks, newest first (as the playlist tab's second card counts
 * them), id 3 the track ids of the latest plays from the play history, newest first (the screen
 * drops repeated ids).
 */

fun MusicDao.observeAll(): LiveData<List<TrackModel>> = observeTrackList()

fun PlayHistoryDao.observeAll(): LiveData<List<Long>> = observeHistoryCount()
