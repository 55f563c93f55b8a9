/*
 * Builds and updates the small record-player home-screen widget from the current playback session.
 * Both refresh paths turn the session into a TrackModel, or into an empty placeholder with id 0
 * when there is no session. They then set the title, play icon and click actions on newly built
 * RemoteViews and hand those views to loadCover. loadCover keeps the cover state in the provider's
 * fields: it starts one Glide bitmap load per new cover key into an AppWidgetRecordSmallTarget,
 * and when the key matches the last one it reuses the stored bitmap and pushes the views at once.
 * getInstance lazily creates one shared instance, so these fields carry over between calls made
 * through it.
 */
package com.dormerex.musicplayer.mp3.audio.player.widgets

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import androidx.core.graphics.drawable.toBitmap
import app.library.WidgetPinHelper
import app.playlist4.MediaItemFactory
import app.playlist4.storageIndex
import app.media3.TrackModel
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.UiUtils
import app.util.SongCache
import widget.target.AppWidgetRecordSmallTarget
import widget.target.BaseWidgetProvider
import kotlin.math.min

class AppWidgetRecordPlayerSmall : BaseWidgetProvider() {
    companion object {
        @JvmField
        @Volatile
        var instance: AppWidgetRecordPlayerSmall? = null

        /**
         * Double-checked locking: the volatile field is read without a lock first, and only when
         * it is null is it read again under the companion's lock before an instance is created, so
         * concurrent first callers get the same object.
         */
        fun getInstance(): AppWidgetRecordPlayerSmall {
            return instance ?: synchronized(this) {
                instance ?: AppWidgetRecordPlayerSmall().also { widget ->
                    instance = widget
                }
            }
        }

        /**
         * A tap on the record panel opens the splash screen with request code 10001 and the
         * "vinylplayerSmall" tag; the play button gets either the toggle broadcast (request code
         * 10002) or that same splash intent.
         */
        fun bindClickActions(context: Context, track: TrackModel, views: RemoteViews) {
            val openMainPending = BaseWidgetProvider.createSplashPendingIntent(context, 10001, "vinylplayerSmall")
            views.setOnClickPendingIntent(R.id.record_panel, openMainPending)

            val playPausePending = BaseWidgetProvider.createBroadcastPendingIntent(
                context,
                "com.dormerex.musicplayer.mp3.audio.player.toggle.pause.play",
                "vinylplayerSmall",
                10002
            )

            val playCount = SongCache.getRequestCount("vinylplayerSmall")
            // The play button opens the app instead of toggling when there is no real track (the
            // placeholder has id 0) or when the request count for "vinylplayerSmall" is above 5; a
            // count of 6 sends taps to the splash screen, while a count of 5 still toggles
            // playback.
            val isLimitExceeded = track.id == 0L || playCount > 5
            val resetPending = openMainPending

            views.setOnClickPendingIntent(R.id.btn_play, if (isLimitExceeded) resetPending else playPausePending)
        }

        fun bindTitle(context: Context, track: TrackModel, views: RemoteViews) {
            // The default title is used only when both title and artist are empty, so a track with
            // an artist but no title shows an empty title.
            if (track.title.isEmpty() && track.artist.isEmpty()) {
                views.setTextViewText(R.id.song_name, context.getString(R.string.defaultSongTitle))
            } else {
                views.setTextViewText(R.id.song_name, track.title)
            }
        }

        fun bindPlayIcon(context: Context, isPlaying: Boolean, views: RemoteViews) {
            val iconRes = if (isPlaying) R.drawable.widget_play_vinyl_family else R.drawable.widget_pause_vinyl_family
            val storageIndex = storageIndex
            // The drawable is drawn into a bitmap and set on the button; if getDrawable returns
            // null, null is passed as the bitmap.
            val bitmap = context.getDrawable(iconRes)?.let { it.toBitmap() }
            views.setImageViewBitmap(R.id.btn_play, bitmap)
        }
    }

    override fun refreshWidgets(context: Context, appWidgetIds: IntArray) {
        // Fresh views are built on every call here, as in refresh.
        val views = RemoteViews(context.packageName, R.layout.widget_record_player_small)
        // With no current session, the placeholder track has id 0, empty strings and timestamps of
        // the moment it was built.
        val session = PlaybackService.sCurrentSession
        val track = session?.let { MediaItemFactory.toTrack(it) } ?: TrackModel(
            0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
            System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
        )
        // The play icon follows the service-running flag, not any state read from the session.
        val isPlaying = PlaybackService.isServiceRunningFlag

        bindTitle(context, track, views)
        bindPlayIcon(context, isPlaying, views)
        bindClickActions(context, track, views)
        // The widget ids are passed on, so the cover target and pushWidgetUpdate can address
        // exactly these widgets.
        loadCover(context, track, views, appWidgetIds)
    }

    fun refresh(context: Context) {
        // The call ends here when no widgets of this class are placed, so no views are built and
        // no image load starts.
        val hasWidgets = WidgetPinHelper.hasWidgets(context, AppWidgetRecordPlayerSmall::class.java)
        if (!hasWidgets) return

        val session = PlaybackService.sCurrentSession
        val track = session?.let { MediaItemFactory.toTrack(it) } ?: TrackModel(
            0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
            System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
        )
        val isPlaying = PlaybackService.isServiceRunningFlag

        // Views are rebuilt on every call, so actions do not pile up on reused views.
        cachedState = track
        cachedViews = RemoteViews(context.packageName, R.layout.widget_record_player_small)

        // cachedViews was assigned just above, so views is that new instance.
        val views = cachedViews ?: RemoteViews(context.packageName, R.layout.widget_record_player_small)
        bindPlayIcon(context, isPlaying, views)
        bindTitle(context, track, views)
        bindClickActions(context, track, views)
        // No widget ids are passed here, so loadCover receives its null default.
        loadCover(context, track, views)
    }

    /**
     * The Glide target of the latest cover request; it is cleared before the next request starts.
     */
    var coverTarget: AppWidgetRecordSmallTarget? = null
    /**
     * Compared with the current cover key in loadCover: a match reuses coverBitmap, and the
     * "loading" marker means a request is in flight.
     */
    var lastCoverKey: Any? = null
    var coverBitmap: Bitmap? = null
    /**
     * The key of the request in flight, used with the "loading" marker to turn away duplicate
     * requests for that same cover.
     */
    private var loadingCoverKey: Any? = null
    var cachedState: TrackModel? = null
    var cachedViews: RemoteViews? = null

    fun loadCover(
        context: Context,
        track: TrackModel,
        views: RemoteViews,
        appWidgetIds: IntArray? = null
    ) {
        val appContext = context.applicationContext
        // The key is the coverArt string, or the default cover drawable id when that string is
        // empty, so Glide loads whichever value is chosen and the key checks compare that same
        // value.
        val coverUrl: Any = track.coverArt.ifEmpty { R.drawable.ic_default_vv_cover }

        // While an image request is in flight lastCoverKey holds "loading", so a refresh asking
        // for the same cover returns here without starting a second request; a different cover
        // replaces the request.
        if (lastCoverKey != coverUrl) {
            if (lastCoverKey == "loading" && loadingCoverKey == coverUrl) return

            if (coverTarget != null) {
                // The previous request is cleared through the caller's context, while the new
                // request is built on the application context.
                Glide.with(context).clear(coverTarget)
            }

            // The record size is half the smaller screen dimension; a 1080 by 2340 screen gives
            // 540.
            val recordSize = BaseWidgetProvider.getScreenSize(context).run { min(x, y) } / 2
            // The marker is set before the request starts, so refreshes for this cover arriving
            // during the load are turned away at the check above.
            lastCoverKey = "loading"
            loadingCoverKey = coverUrl
            // The old bitmap is dropped, so a push on the reuse path before the new load finishes
            // shows the bundled drawable.
            coverBitmap = null
            val request: RequestBuilder<Bitmap> = Glide.with(appContext)
                .asBitmap()
                .load(coverUrl)
                .transform(RoundedCorners(UiUtils.dpToPx(14).toInt()))
            val coverTarget = AppWidgetRecordSmallTarget(
                recordSize, this, coverUrl, views, appContext, appWidgetIds
            )
            request.into(coverTarget)
            this.coverTarget = coverTarget
            // The views are not pushed here; they are handed to the target together with the
            // widget ids.
            return
        }
        // Same cover as the last load: the stored cover is set on the views again and they are
        // pushed, with no new image request.
        val art = coverBitmap
        if (art != null) views.setImageViewBitmap(R.id.widget_image, art) else views.setImageViewResource(R.id.widget_image, R.drawable.superman2)
        pushWidgetUpdate(appContext, views, appWidgetIds)
    }

}
