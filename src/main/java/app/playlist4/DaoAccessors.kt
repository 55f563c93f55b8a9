@file:JvmName("DaoAccessors")

package app.playlist4

import android.content.Context
import app.data.dao.ArtistDao
import app.data.dao.MusicDao
import app.data.dao.PlayHistoryDao
import app.data.dao.PlayQueue
import app.data.dao.PlaylistDao
import app.data.dao.PlaylistDao2
import app.data.dao.PlaylistTrackDao2

/*
 * The DAOs of the shared SongsDatabase by the names the screens use, each in two forms:
 * getXxxDao(context) and context.getXxxDao(). They all go through Context.db, so the first call
 * opens the database.
 *
 *   getHistoryDao   the tracks table (MusicDao)
 *   getSongDao      the playlists table (PlaylistDao2)
 *   getPlaylistDao  the tracks of each playlist, favourites included (PlaylistTrackDao2)
 *   getSettingsDao  the play history (PlayHistoryDao)
 *   getAlbumDao     the albums table (PlaylistDao)
 *   getArtistDao    the artists table (ArtistDao)
 *   getFavoriteDao  the play queue (PlayQueue)
 */

fun getHistoryDao(context: Context): MusicDao = context.musicDao

@JvmName("historyDaoOf")
fun Context.getHistoryDao(): MusicDao = musicDao

fun getSongDao(context: Context): PlaylistDao2 = context.db.getQueueDao()

@JvmName("songDaoOf")
fun Context.getSongDao(): PlaylistDao2 = db.getQueueDao()

fun getPlaylistDao(context: Context): PlaylistTrackDao2 = context.playlistTrackDao

@JvmName("playlistDaoOf")
fun Context.getPlaylistDao(): PlaylistTrackDao2 = playlistTrackDao

fun getSettingsDao(context: Context): PlayHistoryDao = context.historyDao

@JvmName("settingsDaoOf")
fun Context.getSettingsDao(): PlayHistoryDao = historyDao

fun getAlbumDao(context: Context): PlaylistDao = context.albumDao

@JvmName("albumDaoOf")
fun Context.getAlbumDao(): PlaylistDao = albumDao

fun getArtistDao(context: Context): ArtistDao = context.artistDao

@JvmName("artistDaoOf")
fun Context.getArtistDao(): ArtistDao = artistDao

fun getFavoriteDao(context: Context): PlayQueue = context.queueDao

@JvmName("favoriteDaoOf")
fun Context.getFavoriteDao(): PlayQueue = queueDao
