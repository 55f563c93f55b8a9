/*
 * Builds the recommendation widget: two labels that open the app through splash intents, two track
 * counts and three cover images. refreshWidgets wires the clicks and hands off to setCover, which
 * reads the counts on the IO dispatcher inside the app-wide coroutine scope and then starts three
 * Glide loads. Each load goes into its own CustomTarget, which writes its bitmap (or album_default
 * on failure) into the same shared RemoteViews and pushes the whole views to the given widget ids.
 * One refresh can therefore push up to three updates, one per finished load, and each later push
 * carries the images set before it.
 */
package com.dormerex.musicplayer.mp3.audio.player.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.annotation.Keep
import app.util.SongCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.youth.banner.util.BannerUtils
import app.playlist4.getPlaylistDao
import app.image.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widget.target.BaseWidgetProvider

@Keep
class AppWidgetRecommend : BaseWidgetProvider() {
    // Targets are kept so that earlier loads can be cleared on the next refresh.
    var coverTarget: CoverTarget? = null
    var blurTarget: BlurCoverTarget? = null
    private var smallTarget: SmallCoverTarget? = null

    /**
     * Each call inflates a new RemoteViews, so nothing from an earlier refresh carries over except
     * what setCover sets again. The two labels get different request codes and extras so their
     * intents are told apart.
     */
    override fun refreshWidgets(context: Context, appWidgetIds: IntArray) {
        val remoteViews = RemoteViews(context.packageName, R.layout.app_widget_recommend)

        remoteViews.setOnClickPendingIntent(R.id.tv_today_tracks,
            createSplashPendingIntent(context, 30001, "todayPlaylist"))
        remoteViews.setOnClickPendingIntent(R.id.tv_favorite_tracks,
            createSplashPendingIntent(context, 30002, "favorite"))

        setCover(context, remoteViews, appWidgetIds)
    }

    fun setCover(context: Context, views: RemoteViews, ids: IntArray) {
        // Pixel size of 85dp, used as both width and height for all three targets, so every image
        // is decoded as a square of that size.
        val size = BannerUtils.dp2px(85F)
        val appContext = context.applicationContext
        // Cancels the previous refresh's loads so a late result cannot push stale images after the
        // new ones.
        coverTarget?.let { Glide.with(context).clear(it) }
        blurTarget?.let { Glide.with(context).clear(it) }
        smallTarget?.let { Glide.with(context).clear(it) }

        // Captured by the coroutine; if the IO block finds nothing they stay at zero and empty
        // strings, which the checks below turn into defaults.
        var totalFavorite = 0
        var totalPlaylist = 0
        var cover: Any = ""
        var smallCover: Any = ""

        // The code after withContext runs only once the IO block has finished, so the counts and
        // covers are set before any view is touched.
        MyApp.instance.appScope.launch {
            withContext(Dispatchers.IO) {
                val list = SongCache.getTodayPlaylist()
                // The today count and the large cover both come from the today playlist; its first
                // track supplies the cover.
                if (list.isNotEmpty()) {
                    totalFavorite = list.size
                    cover = list[0].coverArt
                }

                val playlistDao = getPlaylistDao(MyApp.instance)
                // The second count is the size of the track list loaded for playlist 1.
                totalPlaylist = playlistDao.loadPlaylistTracks(1).size
                smallCover = ""
            }

            // Fall back to the bundled default cover resources.
            if (cover == "") {
                cover = 2131755028
            }
            if (smallCover == "") {
                smallCover = 2131755029
            }

            // A zero count gives empty text rather than a "0 tracks" label; for example 12 tracks
            // formats now_list_contain_tracks with "12".
            var favoritePlaylist = if (totalFavorite == 0) "" else context.
                getString(R.string.now_list_contain_tracks, totalFavorite.toString())
            var playlist = if (totalPlaylist == 0) "" else
                context.getString(R.string.now_list_contain_tracks, totalPlaylist.toString())

            views.setTextViewText(R.id.tv_today_count, favoritePlaylist)
            views.setTextViewText(R.id.tv_favorite_count, playlist)

            // The field is set before the load starts, so the next setCover can clear this request
            // even if it is still running.
            coverTarget = CoverTarget(size, views, this@AppWidgetRecommend, appContext, ids).also { target ->
                Glide.with(appContext).asBitmap().load(cover).transform(MultiTransformation(
                    CenterCrop(), RoundedCorners(BannerUtils.dp2px(14F)))).into(target)
            }

            val smallCoverTarget = SmallCoverTarget(size, views, this@AppWidgetRecommend, appContext, ids)
            smallTarget = smallCoverTarget

            Glide.with(appContext).asBitmap().load(smallCover).transform(MultiTransformation(
                CenterCrop(), RoundedCorners(BannerUtils.dp2px(14F)))).into(smallCoverTarget)

            // Radius 25 and sampling 10 apply to the background only; it loads the same cover as
            // the large image, blurred.
            val blurTransformation = BlurTransformation().apply {
                this.context = MyApp.instance
                radius = 25F
                sampling = 10
            }

            blurTarget = BlurCoverTarget(size, views, this@AppWidgetRecommend, appContext, ids).also { target ->
                Glide.with(appContext).asBitmap().transform(blurTransformation).load(cover).into(target)
            }
        }
    }

    /**
     * obtain() is synchronized so that concurrent first calls still create a single instance.
     */
    companion object {
        var instance: AppWidgetRecommend? = null

        @Synchronized
        fun obtain(): AppWidgetRecommend {
            if (instance == null) {
                instance = AppWidgetRecommend()
            }

            return instance!!
        }
    }

    /**
     * Fills iv_bg_today. onLoadCleared does nothing, so a cleared request leaves the last bitmap
     * in the views.
     */
    class CoverTarget(size: Int, private val views: RemoteViews, private val recommend: AppWidgetRecommend,
                      private val context: Context, private val ids: IntArray): CustomTarget<Bitmap>(size, size) {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            views.setImageViewBitmap(R.id.iv_bg_today, resource)
            recommend.pushWidgetUpdate(context, views, ids)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            views.setImageViewResource(R.id.iv_bg_today, R.drawable.album_default)
            recommend.pushWidgetUpdate(context, views, ids)
        }
    }

    /**
     * Same handling as CoverTarget, but for iv_bg_favorite.
     */
    class SmallCoverTarget(size: Int, private val views: RemoteViews, private val recommend: AppWidgetRecommend,
                           private val context: Context, private val ids: IntArray): CustomTarget<Bitmap>(size, size) {
        override fun onLoadCleared(p0: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            views.setImageViewBitmap(R.id.iv_bg_favorite, resource)
            recommend.pushWidgetUpdate(context, views, ids)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            views.setImageViewResource(R.id.iv_bg_favorite, R.drawable.album_default)
            recommend.pushWidgetUpdate(context, views, ids)
        }
    }

    /**
     * Same handling as CoverTarget, but for the blurred iv_layout background.
     */
    class BlurCoverTarget(size: Int, private val views: RemoteViews, private val recommend: AppWidgetRecommend,
                          private val context: Context, private val ids: IntArray): CustomTarget<Bitmap>(size, size) {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            views.setImageViewBitmap(R.id.iv_layout, resource)
            recommend.pushWidgetUpdate(context, views, ids)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            views.setImageViewResource(R.id.iv_layout, R.drawable.album_default)
            recommend.pushWidgetUpdate(context, views, ids)
        }
    }
}
