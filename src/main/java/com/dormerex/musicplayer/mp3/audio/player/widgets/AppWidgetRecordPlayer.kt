/*
 * Drives the record-player widget from the current playback session. Both refreshWidgets (with
 * widget ids) and refresh (with null ids, and only while such widgets exist) build new RemoteViews
 * from the session's track. If there is no session they use an empty TrackModel. They then bind
 * titles, the play icon and the click intents before calling loadCover. loadCover keys its work on
 * the cover. A new key clears earlier requests, sets the "loading" marker and starts a
 * rounded-cover load and a blurred-background load. A repeated key reuses coverBitmap and
 * blurBitmap and pushes at once.
 */
package com.dormerex.musicplayer.mp3.audio.player.widgets

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.Keep
import androidx.core.graphics.drawable.toBitmap
import app.util.SongCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import app.playlist4.toTrack
import app.library.WidgetPinHelper
import app.image.BlurTransformation
import app.media3.TrackModel
import app.ui.UiUtils
import widget.target.AppWidgetRecordTarget
import widget.target.BaseWidgetProvider
import widget.PlayerHost

@Keep
class AppWidgetRecordPlayer: BaseWidgetProvider() {
    var coverTarget: AppWidgetRecordTarget? = null
    var blurTarget: PlayerHost? = null
    var lastCoverKey: Any? = null
    private var loadingCoverKey: Any? = null
    var coverBitmap: Bitmap? = null
    var blurBitmap: Bitmap? = null

    override fun refreshWidgets(context: Context, appWidgetIds: IntArray) {
        val remoteViews = RemoteViews(context.packageName, R.layout.app_widget_player_record)
        // Reads the session track fresh on every call, so the widget always reflects the session
        // at refresh time.
        val activeTrack = PlaybackService.sCurrentSession?.toTrack() ?: TrackModel()
        val running = PlaybackService.isServiceRunningFlag
        bindTitles(context, activeTrack, remoteViews)
        bindDisc(context, running, remoteViews)
        bindControls(context, activeTrack, remoteViews)
        loadCover(context, activeTrack, remoteViews, appWidgetIds)
    }

    /**
     * lastRecord holds the track of the refresh() call where the mediaStoreId last changed;
     * remoteViews holds the views built by the latest refresh() call.
     */
    var lastRecord: TrackModel? = null
    var remoteViews: RemoteViews? = null

    /**
     * 刷新
     */
    fun refresh(context: Context) {
        // Does nothing unless at least one widget of this class is placed.
        if (WidgetPinHelper.hasWidgets(context, AppWidgetRecordPlayer::class.java)) {
            val activeTrack = PlaybackService.sCurrentSession?.toTrack() ?: TrackModel()
            val running = PlaybackService.isServiceRunningFlag
            val last = lastRecord
            if (remoteViews == null || last == null || last.mediaStoreId != activeTrack.mediaStoreId) {
                lastRecord = activeTrack
            }
            remoteViews = RemoteViews(context.packageName, R.layout.app_widget_player_record)
            val views = remoteViews ?: RemoteViews(context.packageName, R.layout.app_widget_player_record)
            bindDisc(context, running, views)
            bindTitles(context, activeTrack, views)
            bindControls(context, activeTrack, views)
            loadCover(context, activeTrack, views, null)
        }
    }

    fun loadCover(context: Context, song: TrackModel, views: RemoteViews, appWidgetIds: IntArray?) {
        val appContext = context.applicationContext
        // With no artwork the key becomes the album_default resource id, so the key is either a
        // string or an Int. The != check compares by equality, so the same id matches on the next
        // call.
        var cover: Any = song.coverArt.ifEmpty { R.drawable.album_default }
        // Same key as last time: nothing is reloaded, and the current views (titles, controls) are
        // pushed with the stored cover and background set on them again.
        if (lastCoverKey != cover) {
            // While "loading" is set for this same cover, the request returns here without loading
            // or pushing.
            if (lastCoverKey == "loading" && loadingCoverKey == cover) return

            // Cancels in-flight loads for the previous cover so they cannot push over the new one.
            coverTarget?.let { Glide.with(context).clear(it) }
            blurTarget?.let { Glide.with(context).clear(it) }

            // The target size is half the shorter screen side; for example 1080x2400 gives 1080,
            // so coverSize is 540.
            val screenSize = getScreenSize(context)
            val size = if (screenSize.x > screenSize.y) screenSize.y else screenSize.x
            val coverSize = size / 2
            // lastCoverKey holds the marker while the real key waits in loadingCoverKey; the early
            // return above needs both.
            lastCoverKey = "loading"
            loadingCoverKey = cover
            // Dropped so that a repeated key cannot reuse the previous track's images while the
            // new ones load.
            coverBitmap = null
            blurBitmap = null
            // The target gets the cover key, these views and the ids it pushes to.
            coverTarget = AppWidgetRecordTarget(coverSize, this, cover, views, appContext, appWidgetIds).also { target ->
                Glide.with(appContext).asBitmap().load(cover).transform(RoundedCorners(UiUtils.dpToPx(14).toInt())).
                    into(target)
            }

            // Same blur settings as the recommend widget, applied to the same cover for the
            // iv_layout background.
            val blurTransformation = BlurTransformation().apply {
                this.context = MyApp.instance
                radius = 25F
                sampling = 10
            }

            blurTarget = PlayerHost(coverSize, views, this, appContext, appWidgetIds).also { target ->
                Glide.with(appContext).asBitmap().transform(blurTransformation).load(cover).into(target)
            }
        } else {
            // Reused images fall back to superman2 for the cover and album_default for the
            // background when no bitmap is stored.
            val art = coverBitmap
            if (art != null) views.setImageViewBitmap(R.id.widget_image, art) else views.setImageViewResource(R.id.widget_image, R.drawable.superman2)
            val blur = blurBitmap
            if (blur != null) views.setImageViewBitmap(R.id.iv_layout, blur) else views.setImageViewResource(R.id.iv_layout, R.drawable.album_default)
            pushWidgetUpdate(appContext, views, appWidgetIds)
        }
    }

    companion object {
        var instance: AppWidgetRecordPlayer? = null

        @Synchronized
        fun obtain(): AppWidgetRecordPlayer = instance ?: AppWidgetRecordPlayer().also {
            instance = it
        }

        @JvmStatic
        fun bindControls(context: Context, song: TrackModel, views: RemoteViews) {
            val launchApp = createSplashPendingIntent(context, 20001, "vinylplayer")
            val togglePlay = createBroadcastPendingIntent(context,
                "com.dormerex.musicplayer.mp3.audio.player.toggle.pause.play", "vinylplayer", 20002)
            val previous = createBroadcastPendingIntent(context,
                "com.dormerex.musicplayer.mp3.audio.player.pre.song.play", "vinylplayer", 20003)
            val next = createBroadcastPendingIntent(context,
                "com.dormerex.musicplayer.mp3.audio.player.next.song.play", "vinylplayer", 20004)

            views.setOnClickPendingIntent(R.id.iv_layout, launchApp)
            views.setOnClickPendingIntent(R.id.disc, launchApp)

            val count = SongCache.getRequestCount("vinylplayer")

            views.setOnClickPendingIntent(R.id.play, if (song.id == 0L || count > 5) launchApp else togglePlay)
            views.setOnClickPendingIntent(R.id.iv_previous, if (song.id == 0L || count > 5) launchApp else previous)
            views.setOnClickPendingIntent(R.id.iv_next, if (song.id != 0L && count <= 5) next else launchApp)
        }

        @JvmStatic
        fun bindTitles(context: Context, song: TrackModel, views: RemoteViews) {
            // Placeholder strings show only when both title and artist are empty. The alert view
            // is made visible only in the other branch; otherwise it keeps the layout's own
            // visibility.
            if (song.title.isEmpty() && song.artist.isEmpty()) {
                views.setTextViewText(R.id.title, context.getString(R.string.waiting_titles))
                views.setTextViewText(R.id.subtitle, context.getString(R.string.empty_list_tips))
            } else {
                views.setViewVisibility(R.id.alert, View.VISIBLE)
                views.setTextViewText(R.id.title, song.title)
                views.setTextViewText(R.id.subtitle, buildSubtitle(song))
            }
        }

        @JvmStatic
        fun bindDisc(context: Context, playing: Boolean, views: RemoteViews) {
            // Sets the play button's image, not the disc, choosing the icon from whether the
            // playback service is running.
            val drawableId = if (playing) R.drawable.ic_music_unlock else R.drawable.ic_music_lock
            views.setImageViewBitmap(R.id.play, context.getDrawable(drawableId)?.toBitmap())
        }
    }
}
