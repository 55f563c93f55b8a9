package app.library

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.callbacks2.WidgetReceiver
import app.notification.DeviceHelper
import app.ui.UiUtils
import app.ui.base.BaseViewBindingActivity
import com.blankj.utilcode.util.RomUtils
import app.util2.DeviceUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetClassic
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecommend
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayer
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayerSmall

/**
 * The four entries in widgetLayoutIds match the four entries in widgetProviders in count.
 */
object WidgetPinHelper {

    @JvmField
    val widgetLayoutIds = arrayListOf(
        2131755056,
        2131755055,
        2131755054,
        2131755053
    )

    @JvmField
    val widgetProviders = arrayListOf<Class<*>>(
        AppWidgetRecordPlayerSmall::class.java,
        AppWidgetRecordPlayer::class.java,
        AppWidgetRecommend::class.java,
        AppWidgetClassic::class.java
    )

    /**
     * Check if any instance of given widget class exists on home screen.
     */
    @JvmStatic
    fun hasWidgets(context: Context, widgetClass: Class<*>): Boolean {
        val widgetManager = AppWidgetManager.getInstance(context)
        // getAppWidgetIds returns an empty array when no instance of this provider is placed, so
        // false means none exist.
        val widgetIds = widgetManager.getAppWidgetIds(ComponentName(context, widgetClass))
        return widgetIds.isNotEmpty()
    }

    /**
     * Check if given widget is already on the home screen or request to pin widget.
     *
     * @param activity [BaseViewBindingActivity] to handle widget addition
     * @param widgetClassName Class of the widget to pin
     * @return true if widget already exists or the pin was requested
     */
    @JvmStatic
    fun requestWidgetPin(activity: BaseViewBindingActivity<*, *>, widgetClassName: Class<*>): Boolean {

        // Unsupported devices and MIUI return false before the existing-widget check, so they
        // never see the toast.
        if ( !DeviceUtils.isSupportedDevice() || RomUtils.isXiaomi()) {
            return false
        }

        // An already placed widget counts as success: true is returned without a new pin request.
        if (hasWidgets(activity, widgetClassName)) {
            UiUtils.showToastRes(R.string.widgetExists, activity)
            return true
        }

        // Mark the launch source as widgets
        SplashActivity.setEntryTag("widgets")

        // Get appwidget manager to pin.
        val appWidgetManager = activity.getSystemService(AppWidgetManager::class.java)
        val widget = ComponentName(activity, widgetClassName)

        // Check if its supported.
        if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported) {
            // The launch source set above stays set even when this returns false.
            return false
        } else {
            val widgetName: String = "WIDGET_NAME"

            val intent = Intent(activity, WidgetReceiver::class.java)
            val extras = Bundle()
            extras.putString("WIDGET_NAME", widgetName)
            intent.putExtras(extras)
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
            // its extras on each request. FLAG_MUTABLE lets the system add its own extras to the
            // callback.
            val successCallback: PendingIntent = PendingIntent.getBroadcast(
                activity,
                123456,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )


            // The pin dialog is requested only while the activity is active; otherwise false is
            // returned and nothing is shown.
            if (!activity.isPaused && !activity.isFinishing && !activity.isDestroyed) {
                DeviceHelper.requestPinWidget(appWidgetManager, widget, successCallback)
                return true
            }

            return false
        }
    }
}
