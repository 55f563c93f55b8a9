/*
 * Applies one state change to the playback service, chosen by mode and run as a function object.
 * Mode 0 detaches the service's listener from a player and releases it. Mode 2 attaches the
 * listener to service.player and restores the saved repeat and shuffle settings. Every other mode
 * takes a playing flag: it shows the equalizer notification and schedules ticks when playing, or
 * cancels both when paused, and then refreshes the home screen widgets.
 */
package app.callback

import android.widget.RemoteViews
import app.playlist4.notificationManager
import app.notification.EqualizerNotifier
import prefs.PreferenceStore
import app.playback.control.SimpleMusicPlayer
import app.library.WidgetPinHelper
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecommend
import widget.target.BaseWidgetProvider

/**
 * Mode 0 expects a SimpleMusicPlayer, mode 2 the service, and every other mode expects a Boolean;
 * any other state fails the cast.
 */
class ServiceStateAction(private val service: PlaybackService, private val mode: Int) : (Any?) -> Any? {

    /**
     * with(service) lets player, playerListener, lazyHelper and the widget fields resolve against
     * the service. Every path returns Unit.
     */
    override fun invoke(state: Any?): Any? {
        with(service) {
            when (mode) {
                0 -> {
                    val player = state as SimpleMusicPlayer
                    // The listener is removed before release, so the player being torn down sends
                    // no more callbacks to the service.
                    player.removeListener(playerListener)
                    player.release()
                }
                2 -> {
                    // Posted from onCreate with the service itself: the player listener is
                    // attached and the saved repeat and shuffle settings are restored.
                    player.addListener(playerListener)
                    // getOrNull turns an out-of-range stored index into null, which falls back to
                    // REPEAT_PLAYLIST. Mode 2 does not read state at all.
                    val saved = PlaybackMode.setting.getOrNull(PreferenceStore.getInt("playback_setting", 1))
                    player.repeatMode = (saved ?: PlaybackMode.REPEAT_PLAYLIST).repeatMode
                    player.shuffleModeEnabled = PreferenceStore.getBoolean("shuffle", false)
                }
                else -> {
                    val isPlaying = state as Boolean

                    when {
                        !isPlaying -> {
                            val activeNotifications =
                                MyApp.instance.notificationManager.activeNotifications
                            // Notification 10002 is cancelled only if it is currently active, and
                            // the loop stops at the first match.
                            for (notification in activeNotifications) {
                                if (notification.id == 10002) {
                                    EqualizerNotifier.notificationManager.cancel(10002)
                                    break
                                }
                            }

                            // 取消时钟任务
                            lazyHelper.value.removeMessages(1)
                        }
                        else -> {
                            // 更新通知
                            EqualizerNotifier.showEqualizerIfEnabled(MyApp.instance)
                            // 发送定时更新请求
                            with(lazyHelper.value) {
                                // onTick runs at once. Any pending message 1 is removed before the
                                // new one is queued, so only one delayed tick is outstanding.
                                listener?.onTick()
                                val adjustedDelay = intervalMs
                                val message = obtainMessage(1)
                                removeMessages(1)
                                sendMessageDelayed(message, adjustedDelay.toLong())
                            }
                        }
                    }

                    // 更新其他组件
                    smallWidget.refresh(service)
                    // These widget refreshes run in both the playing and paused cases.
                    recordWidget.refresh(service)
                    classicWidget.refreshWidget(service)
                    with(recommendWidget) {
                        // The recommend widget's views are rebuilt only while at least one such
                        // widget exists.
                        if (WidgetPinHelper.hasWidgets(service, AppWidgetRecommend::class.java)) {
                            val views = RemoteViews(service.packageName, R.layout.app_widget_recommend)

                            // Distinct request codes keep the two PendingIntents from being
                            // treated as the same intent.
                            val myPlayListIntent = BaseWidgetProvider
                                .createSplashPendingIntent(service, 30001, "todayPlaylist")
                            val myFavIntent = BaseWidgetProvider
                                .createSplashPendingIntent(service, 30002, "favorite")

                            views.setOnClickPendingIntent(
                                R.id.v_fav_image_view, myFavIntent
                            )
                            views.setOnClickPendingIntent(R.id.v_fav_play_list, myPlayListIntent)

                            setCover(service, views, intArrayOf())
                        }
                    }
                }
            }
        }
        return Unit
    }
}
