/*
 * Drives a home-screen widget that shows the current track. Each refresh inflates fresh
 * RemoteViews and fills in the title, progress, play/pause icon and click actions inside a
 * callback that receives a MediaController. It then loads rounded artwork and a blurred background
 * through Glide into two custom targets, and each target pushes the views when it finishes. Fields
 * on the instance record which art model is shown or loading and the last bitmaps. A later refresh
 * for the same model reuses them instead of starting another load.
 */
package com.dormerex.musicplayer.mp3.audio.player.widgets

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import androidx.core.graphics.drawable.toBitmap
import app.image.BlurTransformation
import app.library.MediaControllerProvider
import app.library.WidgetPinHelper
import app.playlist4.toTrack
import app.media3.TrackModel
import androidx.media3.session.MediaController
import app.util.SongCache
import app.ui.UiUtils
import widget.target.BaseWidgetProvider
import java.util.Locale

/**
 * Widget provider whose refresh paths share artwork state through instance fields, so the art
 * cache is per instance of this class.
 */
class AppWidgetClassic : BaseWidgetProvider() {
    /**
     * Created lazily by enqueue from the shared MediaControllerProvider.instance, then reused for
     * every later call.
     */
    private var dispatcher: MediaControllerProvider? = null

    private var lastInfo: TrackModel? = null
    private var cachedViews: RemoteViews? = null

    companion object Provider {
        private var instance: AppWidgetClassic? = null

        @Synchronized
        fun getInstance(): AppWidgetClassic {
            if (instance == null) {
                instance = AppWidgetClassic()
            }
            return instance!!
        }

        /**
         * Integer division truncates, and minutes never roll into hours: 125400 ms gives 125 s and
         * "02:05", while 3725000 ms gives "62:05". A duration of -1 becomes 0 s and prints
         * "00:00".
         */
        private fun formatTime(milliseconds: Int): String {
            val totalSeconds = milliseconds / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        /**
         * The open-app intent is built first because it also replaces the three playback intents
         * when they are blocked; each intent gets its own request code, 40001 to 40004.
         */
        private fun bindClickIntents(context: Context, trackInfo: TrackModel, views: RemoteViews) {
            val pendingIntent = BaseWidgetProvider.createSplashPendingIntent(context, 40001, "classic")
            views.setOnClickPendingIntent(R.id.widgetBackground, pendingIntent)
            views.setOnClickPendingIntent(R.id.media_titles, pendingIntent)

            val playPausePendingIntent = BaseWidgetProvider.createBroadcastPendingIntent(
                context,
                "com.dormerex.musicplayer.mp3.audio.player.toggle.pause.play",
                "classic",
                40002
            )

            val previousSongPendingIntent = BaseWidgetProvider.createBroadcastPendingIntent(
                context,
                "com.dormerex.musicplayer.mp3.audio.player.pre.song.play",
                "classic",
                40003
            )

            val nextSongPendingIntent = BaseWidgetProvider.createBroadcastPendingIntent(
                context,
                "com.dormerex.musicplayer.mp3.audio.player.next.song.play",
                "classic",
                40004
            )

            // Without a song, or once the stored count passes 5, the buttons open the app instead.
            val count = SongCache.getRequestCount("classic")
            val shouldBlockPlaybackActions = trackInfo.id == 0L || count > 5
            views.setOnClickPendingIntent(
                R.id.play_pause,
                if (shouldBlockPlaybackActions) pendingIntent else playPausePendingIntent
            )
            views.setOnClickPendingIntent(
                R.id.previous,
                if (shouldBlockPlaybackActions) pendingIntent else previousSongPendingIntent
            )
            views.setOnClickPendingIntent(
                R.id.next,
                if (shouldBlockPlaybackActions) pendingIntent else nextSongPendingIntent
            )
        }

        /**
         * The bar's max is fixed at 1000, so position is scaled as a fraction of duration; for
         * example 30000 of 120000 ms gives 250. A duration of -1 skips the division and shows an
         * empty bar.
         */
        private fun bindProgress(duration: Int, position: Int, views: RemoteViews) {
            val scaledPosition =
                if (duration == -1) 0 else (position.toDouble() / duration * 1000).toInt()
            views.setProgressBar(R.id.progress_bar, 1000, scaledPosition, false)
            views.setTextViewText(R.id.progress_time, formatTime(position))
            views.setTextViewText(R.id.total_time, formatTime(duration))
        }

        /**
         * The placeholder texts are used only when both title and artist are empty. Only the other
         * branch sets the progress container to VISIBLE; otherwise its visibility is whatever the
         * layout gives it.
         */
        private fun bindTitle(context: Context, trackInfo: TrackModel, views: RemoteViews) {
            if (trackInfo.title.isEmpty() && trackInfo.artist.isEmpty()) {
                views.setTextViewText(R.id.title, context.getString(R.string.no_songs))
                views.setTextViewText(R.id.text, context.getString(R.string.description_scan_songs))
            } else {
                views.setViewVisibility(R.id.progress_container, View.VISIBLE)
                views.setTextViewText(R.id.title, trackInfo.title)
                views.setTextViewText(R.id.text, BaseWidgetProvider.buildSubtitle(trackInfo))
            }
        }

        /**
         * The icon is drawn into a bitmap. A drawable that fails to resolve passes null, and the
         * image is cleared.
         */
        private fun bindPlayPause(context: Context, isPlaying: Boolean, views: RemoteViews) {
            val iconResId =
                if (isPlaying) R.drawable.ic_pause_rounded_32px else R.drawable.ic_play_rounded_32px
            val drawable = context.getDrawable(iconResId)
            views.setImageViewBitmap(R.id.play_pause, drawable?.toBitmap())
        }
    }

    /**
     * Kept so the next loadArtwork can clear this request before starting another.
     */
    private var artworkTarget: ArtworkTarget? = null

    /**
     * Square Glide target for the rounded album art. Both success and failure end in applyBitmap,
     * which records the result on the widget and pushes these views.
     */
    private class ArtworkTarget(
        size: Int,
        private val classic: AppWidgetClassic,
        private val artKey: Any,
        private val views: RemoteViews,
        private val context: Context,
        private val ids: IntArray?,
    ) : CustomTarget<Bitmap>(size, size) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            applyBitmap(resource)
        }

        /**
         * Nothing is reset on clear; the views already pushed keep their image.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            classic.currentArtKey = null
            applyBitmap(null)
        }

        /**
         * Records artKey as the shown model even when bitmap is null. After a failed load, a
         * refresh for the same model therefore shows the default image without loading again.
         */
        private fun applyBitmap(bitmap: Bitmap?) {
            classic.currentArtKey = artKey
            classic.artBitmap = bitmap
            if (bitmap == null) {
                views.setImageViewResource(
                    R.id.widgetAlbumArt,
                    R.drawable.default_album_art
                )
            } else {
                views.setImageViewBitmap(R.id.widgetAlbumArt, bitmap)
            }
            classic.pushWidgetUpdate(context, views, ids)
        }
    }

    private var thumbnailTarget: ThumbnailTarget? = null

    /**
     * Target for the blurred background. It never touches currentArtKey, so art state is decided
     * by ArtworkTarget alone. On failure backgroundBitmap stays null, as loadArtwork left it.
     */
    private class ThumbnailTarget(
        size: Int,
        private val views: RemoteViews,
        private val classic: AppWidgetClassic,
        private val context: Context,
        private val ids: IntArray?,
    ) : CustomTarget<Bitmap>(size, size) {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            views.setImageViewBitmap(R.id.widgetBackground, resource)
            classic.backgroundBitmap = resource
            classic.pushWidgetUpdate(context, views, ids)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            views.setImageViewResource(
                R.id.widgetBackground,
                R.drawable.default_album_art
            )
            classic.pushWidgetUpdate(context, views, ids)
        }
    }

    /**
     * Either the model whose art is stored, or the marker "loading" while a load runs.
     */
    private var currentArtKey: Any? = null
    /**
     * The model of the load in flight, compared only while currentArtKey is "loading".
     */
    private var loadingArtKey: Any? = null
    /**
     * The last art and background bitmaps, reapplied by applyStoredArt when the model has not
     * changed.
     */
    private var artBitmap: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null

    /**
     * Returns early when no widget of this class is placed, which skips the controller and Glide
     * work.
     */
    fun refreshWidget(context: Context) {
        if (!WidgetPinHelper.hasWidgets(context, AppWidgetClassic::class.java)) {
            return
        }

        // When there is no session, a TrackModel with empty strings and zero numbers stands in for
        // the track, so the bind steps below always get a value.
        val trackInfo = PlaybackService.sCurrentSession?.toTrack() ?: TrackModel(
            0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
            System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
        )
        // Play state comes from the service flag, not from the controller.
        val isPlaying = PlaybackService.isServiceRunningFlag
        // Every refresh starts from a fresh inflation, so actions do not pile up on reused views.
        lastInfo = trackInfo
        cachedViews = RemoteViews(context.packageName, R.layout.card_app_widget_classic)
        // The property is a mutable var, so Kotlin cannot smart-cast it after the assignment. This
        // fallback is never taken after the assignment above.
        val views =
            cachedViews ?: RemoteViews(context.packageName, R.layout.card_app_widget_classic)
        // All binding runs inside the controller callback because progress needs the controller's
        // duration and position. The artwork load is started last, and it pushes the views.
        enqueue { controller ->
            bindTitle(context, trackInfo, views)
            bindProgress(controller.duration.toInt(), controller.currentPosition.toInt(), views)
            bindPlayPause(context, isPlaying, views)
            bindClickIntents(context, trackInfo, views)
            loadArtwork(context, trackInfo, views, null)
        }
    }

    /**
     * Like refreshWidget, this path inflates new views; unlike it, it targets only the given ids.
     */
    override fun refreshWidgets(context: Context, ids: IntArray) {
        val views = RemoteViews(context.packageName, R.layout.card_app_widget_classic)
        val trackInfo =
            PlaybackService.sCurrentSession?.toTrack()
                ?: TrackModel(
                    0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
                    System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
                )
        val isPlaying = PlaybackService.isServiceRunningFlag
        // Same bind order as refreshWidget. The ids reach loadArtwork, so every push from this
        // call and its targets goes only to those widgets.
        enqueue { controller ->
            bindTitle(context, trackInfo, views)
            bindProgress(controller.duration.toInt(), controller.currentPosition.toInt(), views)
            bindPlayPause(context, isPlaying, views)
            bindClickIntents(context, trackInfo, views)
            loadArtwork(context, trackInfo, views, ids)
        }
    }

    /**
     * Builds the shared provider from the application if none exists yet, then hands the action to
     * withController on every call.
     */
    fun enqueue(action: (MediaController) -> Unit) {
        if (dispatcher == null) {
            val context: Context = MyApp.instance
            if (MediaControllerProvider.instance == null) {
                val application = context.applicationContext as Application
                MediaControllerProvider.instance = MediaControllerProvider(application)
            }
            dispatcher = MediaControllerProvider.instance!!
        }
        dispatcher?.withController(action)
    }

    fun loadArtwork(
        context: Context,
        trackInfo: TrackModel,
        views: RemoteViews,
        ids: IntArray?,
    ) {
        // Glide loads and pushes use the application context, so the targets are not tied to a
        // shorter-lived context.
        val appContext = context.applicationContext
        // An empty URI falls back to the drawable resource id. That id is both the Glide model and
        // the cache key compared below.
        val artworkModel: Any = trackInfo.coverArt.ifEmpty { R.drawable.default_album_art }

        // Artwork already shown for this model is set on these views again before the push. While
        // a load of the same model is in flight ("loading"), the stored art is set and these views
        // are pushed; the pending targets push their own views when done. A different model
        // replaces that load with a load into these views.
        if (currentArtKey == artworkModel ||
            (currentArtKey == "loading" && loadingArtKey == artworkModel)) {
            applyStoredArt(views)
            pushWidgetUpdate(appContext, views, ids)
            return
        }

        // Clearing the previous targets cancels their loads, so a slower old request cannot push
        // its art over the new model's views.
        artworkTarget?.let { Glide.with(context).clear(it) }
        thumbnailTarget?.let { Glide.with(context).clear(it) }

        val screenSize = BaseWidgetProvider.getScreenSize(context)
        val width = screenSize.x
        val height = screenSize.y
        // The target side is half the shorter screen edge; for example, 1080 by 2400 gives 540.
        val size = (if (width > height) height else width) / 2

        // The old bitmaps are dropped and the loading marker is set before the requests start. A
        // refresh for this model during the load then applies no stale art.
        artBitmap = null
        backgroundBitmap = null
        currentArtKey = "loading"
        loadingArtKey = artworkModel
        val artwork = ArtworkTarget(size, this, artworkModel, views, appContext, ids)
        Glide.with(appContext)
            .asBitmap()
            .load(artworkModel)
            .transform(RoundedCorners(UiUtils.dpToPx(14).toInt()))
            .into(artwork)
        artworkTarget = artwork

        val thumbnail = ThumbnailTarget(size, views, this, appContext, ids)
        Glide.with(appContext)
            .asBitmap()
            .transform(BlurTransformation().apply {
                this.context = MyApp.instance
                radius = 25f
                sampling = 10
            })
            .load(artworkModel)
            .into(thumbnail)
        thumbnailTarget = thumbnail
    }

    /**
     * Falls back to the default album art for either image that was never loaded or failed.
     */
    private fun applyStoredArt(views: RemoteViews) {
        val art = artBitmap
        if (art == null) views.setImageViewResource(R.id.widgetAlbumArt, R.drawable.default_album_art)
        else views.setImageViewBitmap(R.id.widgetAlbumArt, art)
        val background = backgroundBitmap
        if (background == null) views.setImageViewResource(R.id.widgetBackground, R.drawable.default_album_art)
        else views.setImageViewBitmap(R.id.widgetBackground, background)
    }
}
