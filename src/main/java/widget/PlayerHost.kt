package widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayer

/**
 * Receives the blurred cover of the record-player widget: the bitmap becomes the widget's
 * background (iv_layout), a failed load puts the default album picture there, and either way the
 * shared views are pushed to the widget.
 */
class PlayerHost(
    size: Int,
    private val views: RemoteViews,
    private val player: AppWidgetRecordPlayer,
    private val context: Context,
    private val appWidgetIds: IntArray?,
) : CustomTarget<Bitmap>(size, size) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        views.setImageViewBitmap(R.id.iv_layout, resource)
        player.blurBitmap = resource
        player.pushWidgetUpdate(context, views, appWidgetIds)
    }

    /** Nothing is done on clear, so the widget keeps its last background. */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        views.setImageViewResource(R.id.iv_layout, R.drawable.album_default)
        player.pushWidgetUpdate(context, views, appWidgetIds)
    }
}
