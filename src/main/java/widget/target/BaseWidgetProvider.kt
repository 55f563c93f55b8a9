/*
 * Base for the app's home-screen widget providers. Every system update request goes to the
 * subclass's refreshWidgets, and onEnabled, which Android calls when the first widget of the
 * provider is placed, shows a toast. The companion builds the pending intents that widget controls
 * use: one opens the splash activity and one broadcasts an action to WidgetPlayReceiver. Both
 * carry the widget size under "from_weight". pushWidgetUpdate sends finished RemoteViews either to
 * the given ids or to every widget of the concrete provider.
 */
package widget.target

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.widget.RemoteViews
import app.ui.UiUtils
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.receiver.WidgetPlayReceiver
import app.media3.TrackModel

abstract class BaseWidgetProvider : AppWidgetProvider() {
    companion object {
        fun createSplashPendingIntent(
            context: Context,
            requestCode: Int,
            fromWidgetSize: String,
        ): PendingIntent {
            val intent =
                Intent(context, SplashActivity::class.java).apply {
                    putExtra("from_weight", fromWidgetSize)
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            // Without FLAG_UPDATE_CURRENT, a PendingIntent that already exists for this request
            // code and intent keeps its original extras.
            return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        }

        fun createBroadcastPendingIntent(
            context: Context,
            action: String,
            fromWidgetSize: String,
            requestCode: Int,
        ): PendingIntent {
            val intent =
                Intent(context, WidgetPlayReceiver::class.java).apply {
                    putExtra("from_weight", fromWidgetSize)
                    setAction(action)
                }
            // PendingIntents match on action and component, not on extras. FLAG_UPDATE_CURRENT
            // therefore replaces a matching intent's from_weight with this call's value, and
            // distinct request codes keep the intents for different controls apart.
            return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        fun getScreenSize(context: Context): Point {
            // Both dimensions come in pixels from the context's display metrics.
            val width: Int = context.resources.displayMetrics.widthPixels
            val height: Int = context.resources.displayMetrics.heightPixels
            return Point(width, height)
        }

        /**
         * For example, artist "A" and album "B" give "A • B". An empty artist gives "B", and both
         * empty give "".
         */
        fun buildSubtitle(track: TrackModel): String {
            val sb = StringBuilder()
            sb.append(track.artist)
            if (track.artist.isNotEmpty() && track.album.isNotEmpty()) {
                sb.append(" • ")
            }
            sb.append(track.album)
            return sb.toString()
        }
    }

    /**
     * Being final, this method makes subclasses handle updates only through refreshWidgets, which
     * receives the ids the system passed.
     */
    final override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        refreshWidgets(context, appWidgetIds)
    }

    final override fun onEnabled(context: Context) {
        super.onEnabled(context)
        UiUtils.showToastRes(R.string.hello_good, context)
    }

    abstract fun refreshWidgets(
        context: Context,
        appWidgetIds: IntArray,
    )

    fun pushWidgetUpdate(
        context: Context,
        views: RemoteViews,
        appWidgetIds: IntArray?,
    ) {
        val manager = AppWidgetManager.getInstance(context)
        try {
            // Non-empty explicit ids update just those widgets.
            if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                manager.updateAppWidget(appWidgetIds, views)
                return
            }
            // Without explicit ids, update every widget of this provider
            val fallbackId = ComponentName(context, javaClass)
            val ids = manager.getAppWidgetIds(fallbackId)
            // When none of this provider's widgets are placed, nothing is sent.
            if (ids.isNotEmpty()) {
                manager.updateAppWidget(fallbackId, views)
            }
        } catch (e: Exception) {
            // Any exception from the manager is caught and discarded, so the caller never sees a
            // failed update.
            e.toString()
        }
    }
}
