/*
 * Glide target that writes a loaded cover bitmap into the small record widget's RemoteViews, or
 * writes a fallback drawable, and then pushes the update. Success and failure both end in
 * updateWidgetImage, which records the tag and bitmap on the player before setting the image and
 * calling pushWidgetUpdate.
 */
package widget.target

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayerSmall
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class AppWidgetRecordSmallTarget(
    private val size: Int,
    private val player: AppWidgetRecordPlayerSmall,
    private val tag: Any?,
    private val views: RemoteViews,
    private val context: Context?,
    private val appWidgetIds: IntArray?,
) : CustomTarget<Bitmap>(size, size) {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        updateWidgetImage(resource as Bitmap?)
    }

    /**
     * Left empty, so clearing the request leaves the widget image as it is.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        player.lastCoverKey = null
        updateWidgetImage(null)
    }

    private fun updateWidgetImage(bitmap: Bitmap?) {
        player.lastCoverKey = tag
        player.coverBitmap = bitmap
        if (bitmap == null) {
            // A null bitmap comes only from onLoadFailed, and it shows the bundled drawable
            // instead.
            views.setImageViewResource(R.id.widget_image, R.drawable.superman2)
        } else {
            views.setImageViewBitmap(R.id.widget_image, bitmap)
        }
        // A null context throws NullPointerException here, before any widget update is sent.
        player.pushWidgetUpdate(context!!, views, appWidgetIds)
    }
}
