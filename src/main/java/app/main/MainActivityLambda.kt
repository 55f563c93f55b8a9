/*
 * A single Function1 that runs one of five unrelated callbacks, chosen by its case index: a
 * network-status handler for MainActivity, three Room inserts on a SQLiteConnection, and a mapper
 * that turns a MediaStore album cursor row into an AlbumModel. The target and extra fields hold
 * the objects each case needs and are cast on use. The caller must therefore pair each index with
 * matching types, or the cast throws ClassCastException.
 */
package app.main

import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import app.data.dao.ArtistDao2
import app.data.dao.PlaylistTrackDao
import app.data.dao.TrackHistoryDaoImpl
import app.media3.AlbumModel
import app.media3.ArtistModel
import app.media3.SongRecord
import app.media3.TrackRecord
import app.util2.DeviceUtils
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import app.json.JsonParser
import androidx.sqlite.SQLiteConnection
import prefs.PreferenceStore

/**
 * $target is the receiver (an activity, a DAO or an artist list) and $extra is the payload (an
 * intent, the rows to insert or the output album list). What each one means depends entirely on
 * $caseIndex.
 */
class MainActivityLambda(
    val `$caseIndex`: Int,
    val `$target`: Any?,
    val `$extra`: Any?,
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (`$caseIndex`) {
            0 -> {
                // Case 0 expects a Boolean network flag: statusFlag becomes 0 when online and 2
                // when offline.
                val isNetOk = p1 as Boolean
                if (isNetOk) {
                    ((`$target` as MainActivity).viewModel as HomeViewModel).statusFlag.value = 0
                } else {
                    ((`$target` as MainActivity).viewModel as HomeViewModel).statusFlag.value = 2
                    // When offline, this stored flag is also set to false.
                    PreferenceStore.putBoolean("WdnwGlnZLm7r6rm8P", false)
                }
                // The push payload is handled only when the activity's fsiFromContent is true.
                // Gson parses the extra string into PushData, and a missing extra skips the step.
                if ((`$target` as MainActivity).fsiFromContent) {
                    (`$extra` as Intent).extras?.getString("XznmZhc2J7")?.let {
                        val fullLocationData =
                            JsonParser.getGson().fromJson<PushData>(it, MainActivity.PushDataTypeToken().type)
                        (`$target` as MainActivity).handlePushData(fullLocationData as PushData)
                    }
                }
                return Unit
            }

            1 -> {
                // Inserts every artist in the list on the given connection and returns Unit, so
                // the caller gets no row ids.
                val connection = p1 as SQLiteConnection
                (`$target` as ArtistDao2).insertAdapter.insert(
                    connection,
                    `$extra` as List<ArtistModel>
                )
                return Unit
            }

            2 -> {
                val connection = p1 as SQLiteConnection
                // Returns the row id that insertAndReturnId gives for the inserted history track.
                return (`$target` as TrackHistoryDaoImpl).insertAdapter.insertAndReturnId(
                    connection,
                    `$extra` as TrackRecord
                )
            }

            3 -> {
                val connection = p1 as SQLiteConnection
                // Works like case 2, but inserts a SongRecord through the playlist track DAO.
                return (`$target` as PlaylistTrackDao).insertAdapter.insertAndReturnId(
                    connection,
                    `$extra` as SongRecord
                )
            }

            else -> {
                // Any other index treats the input as a MediaStore album cursor positioned on one
                // row, and appends at most one AlbumModel to the $extra list.
                val cursor = p1 as Cursor
                val id =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID))
                val artistName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST))
                        ?: MediaStore.UNKNOWN_STRING
                val albumTitle =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM))
                        ?: MediaStore.UNKNOWN_STRING
                // The artwork path is the album art base Uri with the album id appended; for
                // example, id 42 gives that Uri followed by /42.
                val albumArtworkFilepath =
                    ContentUris.withAppendedId(DeviceUtils.albumArtUri, id)
                        .toString()
                val albumSongCount =
                    cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS))
                // Without an artist id column, the id comes from the first artist in $target whose
                // name matches exactly. first throws NoSuchElementException if no name matches,
                // and that includes the unknown-name fallback.
                val artistId = if (!DeviceUtils.hasArtistIdColumn()) {
                    (`$target` as ArrayList<ArtistModel>).first { it.name == artistName }.id
                } else cursor.getLong(
                    cursor.getColumnIndex(
                        MediaStore.Audio.Artists.Albums.ARTIST_ID
                    )
                )
                val year =
                    cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.FIRST_YEAR))
                // Albums that report zero songs are skipped, so such a row adds nothing but still
                // returns Unit.
                if (albumSongCount > 0) {
                    val album = AlbumModel(
                        id,
                        artistName,
                        albumTitle,
                        albumArtworkFilepath,
                        year,
                        albumSongCount,
                        artistId,
                        0,
                    )
                    (`$extra` as ArrayList<AlbumModel>).add(album)
                }
                return Unit
            }
        }
    }
}
