/*
 * Wraps several unrelated actions in one function object, picking the action by the kind given at
 * construction. invoke casts its argument to the type the chosen branch expects, so a wrong or
 * null argument throws. The branches either do nothing, build a PlayerBinding from an inflated
 * layout, or log a daily analytics event. Others read every tracks row with a .wav path into
 * TrackModel objects, look up tracks by title through the history DAO, or advance a player. Only
 * the analytics branch and the player branch change shared state.
 */
package app.files

import android.view.View

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.airbnb.lottie.LottieAnimationView
import com.frame.arch.view.shapeview.ShapeConstraintLayout
import com.frame.arch.view.shapeview.ShapeImageView
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX

import app.util.AnalyticsLogger
import app.util2.daysBetween
import app.media3.TrackModel
import app.playlist4.PlayerUtils
import app.playlist4.getHistoryDao
import app.playback.control.SimpleMusicPlayer

import prefs.PreferenceStore

import androidx.media3.common.Player as MediaItemSource

import ui.binding.PlayerBinding

import androidx.viewbinding.ViewBindings

/**
 * Callers see only Any? and must cast the result. Kinds 0, 2 and 4 and the default branch return
 * Unit, 1 returns a PlayerBinding, 3 returns an ArrayList of TrackModel, and 5 returns the DAO's
 * result.
 */
class PlayerActionFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // Any kind outside 0 to 5, negatives included, reaches the else branch, which requires a
        // Player.
        when (kind) {
            0 -> {
                // The cast only checks the argument: a null or non-Boolean p0 throws, and
                // otherwise the value is ignored.
                p0 as Boolean
                return Unit
            }
            1 -> {
                // Inflated with no parent and attachToRoot false, so the returned view is detached
                // and becomes the binding's root.
                val view = (p0 as LayoutInflater).inflate(2131558815, null, false)
                // id is reassigned before every lookup, so it always names the view currently
                // being looked for.
                var id = 2131362450
                // run is inline, so return@lookup leaves only this block for the error path, while
                // the return at its end leaves invoke. A view that exists with another type is not
                // caught here; its cast throws ClassCastException.
                run lookup@{
                    val checkBox = ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox? ?: return@lookup
                    id = 2131362452
                    val secondCheckBox = ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox? ?: return@lookup
                    id = 2131362469
                    // Lookups whose result is discarded still make the view required, since a null
                    // result exits the block.
                    ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
                    id = 2131362480
                    val shapeLayout = ViewBindings.findChildViewById<View>(view, id) as ShapeConstraintLayout? ?: return@lookup
                    id = 2131362482
                    ViewBindings.findChildViewById<View>(view, id) as ShapeConstraintLayout? ?: return@lookup
                    id = 2131362486
                    val constraintLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
                    id = 2131362503
                    val secondConstraintLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@lookup
                    id = 2131362637
                    val frameLayout = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@lookup
                    id = 2131362657
                    val group = ViewBindings.findChildViewById<View>(view, id) as Group? ?: return@lookup
                    id = 2131362924
                    ViewBindings.findChildViewById<View>(view, id) as ShapeImageView? ?: return@lookup
                    id = 2131362925
                    val imageView = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@lookup
                    id = 2131362941
                    val secondImageView = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@lookup
                    id = 2131362965
                    val thirdImageView = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@lookup
                    id = 2131362967
                    val lottieView = ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView? ?: return@lookup
                    id = 2131362969
                    val imageFilterView = ViewBindings.findChildViewById<View>(view, id) as ImageFilterView? ?: return@lookup
                    id = 2131363030
                    ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@lookup
                    id = 2131363038
                    val lyricView = ViewBindings.findChildViewById<View>(view, id) as LyricViewX? ?: return@lookup
                    id = 2131363302
                    val adView = ViewBindings.findChildViewById<View>(view, id) as NativeOrBannerView? ?: return@lookup
                    id = 2131363666
                    val shapeTextView = ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@lookup
                    id = 2131363673
                    val textView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@lookup
                    id = 2131363706
                    val secondShapeTextView = ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@lookup
                    id = 2131363727
                    ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@lookup
                    id = 2131363752
                    val thirdShapeTextView = ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@lookup
                    id = 2131363763
                    ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@lookup
                    id = 2131363771
                    val secondTextView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@lookup
                    // The root is cast without a check, so a layout with a different root type
                    // throws ClassCastException.
                    return PlayerBinding(
                        view as ShapeConstraintLayout,
                        checkBox, secondCheckBox, shapeLayout, constraintLayout, secondConstraintLayout,
                        frameLayout, group, imageView, secondImageView, thirdImageView,
                        lottieView, imageFilterView, lyricView, adView, shapeTextView, textView,
                        secondShapeTextView, thirdShapeTextView, secondTextView
                    )
                }
                // id holds the first required view that is missing from the layout
                val resourceName = view.resources.getResourceName(id)
                // Example: if the first checkbox is found but 2131362452 is not, id already holds
                // 2131362452, and the message carries that ID's resource name.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            2 -> {
                // Only type-checked, as in kinds 0 and 4.
                p0 as Boolean
                val last = PreferenceStore.getLong(
                    "last_post_song_track_time",
                    0L
                )
                // Logs and refreshes the stored time only when daysBetween is positive; otherwise
                // nothing is written and the old time stays.
                if (daysBetween(System.currentTimeMillis(), last) > 0) {
                    // putLong takes the value before the key. It stores a fresh currentTimeMillis,
                    // which can be slightly later than the time compared above.
                    PreferenceStore.putLong(
                        System.currentTimeMillis(),
                        "last_post_song_track_time"
                    )
                    // A track count above 0 logs home_songs_not0, and any other count logs
                    // home_songs_0.
                    AnalyticsLogger.logRemoteEvent(if (MyApp.instance.getHistoryDao().countTracks() > 0) "home_songs_not0" else "home_songs_0")
                }
                return Unit
            }

            3 -> {
                // LIKE '%.wav' matches paths ending in .wav. SQLite's LIKE ignores ASCII case by
                // default, so .WAV also matches, while a.wav.mp3 does not.
                val statement = (p0 as SQLiteConnection).prepare("SELECT * FROM tracks WHERE (path LIKE '%.wav')")
                // finally closes the statement whether reading completes or throws, and the try
                // expression's value becomes list.
                val list = try {
                    // All 29 indexes are resolved by name before stepping. getColumnIndexOrThrow
                    // throws on a missing name, so each column must be present or no rows are
                    // read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val mediaStoreIdIndex = getColumnIndexOrThrow(statement, "media_store_id")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val artistIndex = getColumnIndexOrThrow(statement, "artist")
                    val pathIndex = getColumnIndexOrThrow(statement, "path")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val albumIndex = getColumnIndexOrThrow(statement, "album")
                    val genreIndex = getColumnIndexOrThrow(statement, "genre")
                    val coverArtIndex = getColumnIndexOrThrow(statement, "cover_art")
                    val trackIdIndex = getColumnIndexOrThrow(statement, "track_id")
                    val discNumberIndex = getColumnIndexOrThrow(statement, "disc_number")
                    val folderNameIndex = getColumnIndexOrThrow(statement, "folder_name")
                    val albumIdIndex = getColumnIndexOrThrow(statement, "album_id")
                    val artistIdIndex = getColumnIndexOrThrow(statement, "artist_id")
                    val genreIdIndex = getColumnIndexOrThrow(statement, "genre_id")
                    val yearIndex = getColumnIndexOrThrow(statement, "year")
                    val sizeIndex = getColumnIndexOrThrow(statement, "size")
                    val dateAddedIndex = getColumnIndexOrThrow(statement, "date_added")
                    val orderInPlaylistIndex = getColumnIndexOrThrow(statement, "order_in_playlist")
                    val flagsIndex = getColumnIndexOrThrow(statement, "flags")
                    val coverStatusIndex = getColumnIndexOrThrow(statement, "coverStatus")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val createDataIndex = getColumnIndexOrThrow(statement, "create_data")
                    val updateDateIndex = getColumnIndexOrThrow(statement, "update_date")
                    val attribute1Index = getColumnIndexOrThrow(statement, "attribute1")
                    val attribute2Index = getColumnIndexOrThrow(statement, "attribute2")
                    val attribute3Index = getColumnIndexOrThrow(statement, "attribute3")
                    val attribute4Index = getColumnIndexOrThrow(statement, "attribute4")
                    val attribute5Index = getColumnIndexOrThrow(statement, "attribute5")
                    val tracks = ArrayList<TrackModel>()
                    // step returns false after the last row, so no matches yield an empty list,
                    // not null.
                    while (statement.step()) {
                        // Arguments are positional and must follow the TrackModel constructor's
                        // order. disc_number alone is checked with isNull and can become null.
                        // Columns narrowed with toInt keep only the low 32 bits, so a stored
                        // 4294967297 becomes 1.
                        tracks.add(
                            TrackModel(
                                statement.getLong(idIndex),
                                statement.getLong(mediaStoreIdIndex),
                                statement.getText(titleIndex),
                                statement.getText(artistIndex),
                                statement.getText(pathIndex),
                                statement.getLong(durationIndex).toInt(),
                                statement.getText(albumIndex),
                                statement.getText(genreIndex),
                                statement.getText(coverArtIndex),
                                statement.getLong(trackIdIndex).toInt(),
                                if (statement.isNull(discNumberIndex)) null else statement.getLong(discNumberIndex).toInt(),
                                statement.getText(folderNameIndex),
                                statement.getLong(albumIdIndex),
                                statement.getLong(artistIdIndex),
                                statement.getLong(genreIdIndex),
                                statement.getLong(yearIndex).toInt(),
                                statement.getLong(sizeIndex),
                                statement.getLong(dateAddedIndex).toInt(),
                                statement.getLong(orderInPlaylistIndex).toInt(),
                                statement.getLong(flagsIndex).toInt(),
                                statement.getLong(coverStatusIndex).toInt(),
                                statement.getLong(statusIndex).toInt(),
                                statement.getLong(createDataIndex),
                                statement.getLong(updateDateIndex),
                                statement.getText(attribute1Index),
                                statement.getText(attribute2Index),
                                statement.getText(attribute3Index),
                                statement.getText(attribute4Index),
                                statement.getText(attribute5Index)
                            )
                        )
                    }
                    tracks
                } finally {
                    statement.close()
                }
                // Returned as Any?, so callers cast it back to a list of TrackModel.
                return list
            }

            4 -> {
                p0 as Boolean
                return Unit
            }

            5 -> {
                // The title is passed to the DAO unchanged; any matching or wildcard handling is
                // the DAO's.
                val p = p0 as String
                val trackDao = MyApp.instance.getHistoryDao()
                // The DAO's result is returned as-is, typed Any?.
                return trackDao.observeTracksByTitle(p)
            }

            else -> {
                // Player is imported under the alias MediaItemSource; a non-Player argument throws
                // here.
                val p = p0 as MediaItemSource
                val player = p
                // Only when seekToNextOrFirst returns false (not at the last item) is the pending
                // flag set and the player moved to the next item.
                if (!PlayerUtils.seekToNextOrFirst(player)) {
                    // actionPending is shared static state that this branch only ever sets to
                    // true, never clearing it.
                    SimpleMusicPlayer.actionPending = true
                    player.seekToNextMediaItem()
                }
                return Unit
            }
        }
    }
}
