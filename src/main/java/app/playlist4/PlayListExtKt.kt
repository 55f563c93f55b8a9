/*
 * Helpers for favorites and playlist membership. They check favorite status, pick tracks by id
 * from a list, and toggle a playlist row on the IO dispatcher. After the toggle, the recommend
 * widget is redrawn on the caller's context if one is placed.
 */
package app.playlist4

import android.content.Context
import android.widget.RemoteViews
import app.library.WidgetPinHelper
import app.media3.SongRecord
import app.media3.TrackModel
import widget.target.BaseWidgetProvider.Companion.createSplashPendingIntent
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecommend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrackModel.isFavorite(): Boolean {
    val song =
        withContext(Dispatchers.IO) {
            MyApp
                .instance
                .playlistTrackDao
                .isFavorite(
                    mediaStoreId
                )
        }

    return song != null
}

/**
 * Keeps the order of aIds, skips ids with no match and adds a track twice for a duplicate id. For
 * example, ids [5, 9, 9] over songs holding only 9 give [9, 9]. Each id is a linear search.
 */
fun getSongsByIds(
    aIds: List<Number>,
    aAllSongs: ArrayList<TrackModel>
): ArrayList<TrackModel> {
    val songs = ArrayList<TrackModel>()

    for (id in aIds) {
        val trackId = id.toLong()

        aAllSongs.find { to ->
            to.mediaStoreId == trackId
        }
        ?.let { song ->
            songs += song
        }
    }

    return songs
}

suspend fun Context.togglePlaylist(
    track: TrackModel,
    isAdding: Boolean,
    playListId: Long
) {
    withContext(Dispatchers.IO) {
        val song = SongRecord(
            track.mediaStoreId,
            playListId
        )

        if (!isAdding) {
            val playQueue =
                playlistTrackDao

            playQueue.addTracksToPlaylist(
                listOf(track.mediaStoreId),
                playListId
            )
        } else {
            // This branch tries removal first. When removeFromPlaylist returns 0, the record is
            // inserted instead.
            val dao =
                playlistTrackDao

            val success =
                dao.removeFromPlaylist(
                    song.songId,
                    song.playlistId
                )

            if (success == 0) {
                dao.insert(song)
            }
        }
    }

    // Refresh Widget
    val widgetProvider = AppWidgetRecommend.obtain()

    val ctx = MyApp.instance

    // The redraw only happens when at least one AppWidgetRecommend is placed. A fresh RemoteViews
    // starts empty, so both click intents are set again. Their distinct request codes keep the
    // system from merging the two PendingIntents.
    if (WidgetPinHelper.hasWidgets(ctx, AppWidgetRecommend::class.java)) {
        val remoteViews =
            RemoteViews(
                ctx.packageName,
                R.layout.layout_widget_recommend
            )

        val todayPendingIntent =
            createSplashPendingIntent(
                ctx,
                30001,
                "todayPlaylist"
            )

        val favoritePendingIntent =
            createSplashPendingIntent(
                ctx,
                30002,
                "favorite"
            )

        remoteViews.setOnClickPendingIntent(
            R.id.bg_img_today_playlist,
            todayPendingIntent
        )

        remoteViews.setOnClickPendingIntent(
            R.id.bg_img_favorite,
            favoritePendingIntent
        )

        widgetProvider.setCover(
            ctx,
            remoteViews,
            intArrayOf()
        )
    }
}
