/*
 * Context and Application extensions that reach the notification service, the app's Room database
 * and its DAOs, and walk the rows of a content-provider query. The database is built once on first
 * access and kept in SongsDatabase.instance. Every DAO accessor goes through that shared instance,
 * so any Context yields the same DAOs.
 */
@file:JvmName("ContextExtKt")

package app.playlist4

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.room.Room
import app.data.dao.ArtistDao
import app.data.dao.MusicDao
import app.data.dao.PlayHistoryDao
import app.data.dao.PlayQueue
import app.data.dao.PlaylistDao
import app.data.dao.PlaylistTrackDao2
import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase

const val storageIndex = 0

private val sdCardPaths = setOf(
    "/storage/sdcard1",
    "/storage/extsdcard",
    "/storage/sdcard0/external_sdcard",
    "/mnt/extsdcard",
    "/mnt/sdcard/external_sd",
    "/mnt/external_sd",
    "/mnt/media_rw/sdcard1",
    "/removable/microsd",
    "/mnt/emmc",
    "/storage/external_SD",
    "/storage/ext_sd",
    "/storage/removable/sdcard1",
    "/data/sdext",
    "/data/sdext2",
    "/data/sdext3",
    "/data/sdext4",
    "/sdcard1",
    "/sdcard2",
    "/storage/usbdisk0",
    "/storage/usbdisk1",
    "/storage/usbdisk2"
)

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

// Lazily creates the shared database instance, guarded by the companion's lock
val Context.db: SongsDatabase
    get() = SongsDatabase.instance
        ?: synchronized(SongsDatabase) {
            // Checking again inside the lock stops two threads that both saw null from each
            // building a database. The builder gets applicationContext, so the instance never
            // holds an Activity.
            val instance = SongsDatabase.instance
                ?: Room
                    .databaseBuilder(applicationContext, SongsDatabase::class.java, "songs_database")
                    .build()
            SongsDatabase.instance = instance
            instance
        }

val Context.musicDao: MusicDao
    get() = db.getTrackDao()

val Context.historyDao: PlayHistoryDao
    get() = db.getPlaylistDao()

val Context.playlistDao: PlaylistDao
    get() = db.getAlbumDao()

val Context.queueDao: PlayQueue
    get() = db.getTrackHistoryDao()

val Context.artistDao: ArtistDao
    get() = db.getGenreDao()

val Context.playlistTrackDao: PlaylistTrackDao2
    get() = db.getArtistDao()

/**
 * Returns the same DAO that playlistDao returns.
 */
val Context.albumDao: PlaylistDao
    get() = db.getAlbumDao()

fun Application.forEachCursorRow(
    uri: Uri,
    projection: Array<String>,
    block: (cursor: Cursor) -> Unit
) {
    // Any exception from the query or from block is swallowed, so a failure quietly ends the walk
    // and keeps the rows already handled.
    try {
        // A null cursor makes the call a no-op, and use closes the cursor even if block throws.
        contentResolver.query(uri, projection, null, null, null)
            ?.use {
                if (it.moveToFirst()) {
                    do {
                        block(it)
                    } while (it.moveToNext())
                }
            }
    } catch (ignored: Exception) {
    }
}
