/*
 * Dispatches one untyped argument to one of seven actions chosen by kind, using two captured
 * values, target and extra, whose types depend on the branch. Kinds 0 and 4 share an Int
 * MutableLiveData: kind 0 reads a state to show or hide a full-screen-intent guide bar, or, for
 * -1, rechecks notification permissions and posts 1, 2 or 0; kind 4 posts -1 when the guide switch
 * is checked. Kinds 2 and 3 run database work on a given SQLiteConnection, and kind 2 returns the
 * inserted row id. The other branches toggle list selection or open dialogs and return Unit.
 */
package app.actions

import androidx.lifecycle.MutableLiveData
import android.app.NotificationManager
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.NewsWebActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import app.list.adapter.CheckItemAdapter
import ui.binding.NowPlayingBinding
import ui.binding.SwitchIconRowBinding
import ui.binding.WebViewPageBinding
import app.base.ActionDispatcher2 as SongOperateCallback
import app.common.ActionDispatcher
import app.ui.callback.PlaylistDetailView
import app.data.dao.PlayStatisticsDaoImpl
import app.util2.DeviceUtils
import androidx.sqlite.SQLiteConnection
import app.media3.PlaybackRecord
import app.factory.ComponentProvider
import app.player.vm.FolderViewModel
import app.lyrics2.SongOperateDialog
import app.init.AppStartupTask
import app.ui.ViewClicks
import app.util.AnalyticsLogger
import app.util.SongCache

/** Single-argument callback with two captured values; behaviour is chosen by [kind]. */
class GuardedActionDispatcher(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    /**
     * Casts follow kind; a wrong argument, target or extra type throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = it as Int?
                @Suppress("UNCHECKED_CAST")
                val liveData = target as MutableLiveData<Int>
                // State -1 triggers a permission recheck; 2 shows the guide bar; null and every
                // other value, such as 0 or 1, hide it.
                if (state == null || state != -1) {
                    val activity = extra as NewsWebActivity
                    if (state == null || state != 2) {
                        (activity.getBinding() as WebViewPageBinding).includedBar.rootView.setVisibility(View.GONE)
                    } else {
                        val binding = activity.getBinding() as WebViewPageBinding
                        AnalyticsLogger.logEvent("fsi_detailguide_show")
                        val bar = binding.includedBar
                        bar.rootView.setVisibility(View.VISIBLE)
                        val title = activity.getString(2131952665)
                        bar.textView.setText(title)
                        // The switch and the icon get separate handlers that both hold the same
                        // LiveData, so either can push a new state.
                        ViewClicks.setOnClick(bar.switchView, GuideClickListener(activity, liveData, bar, 0))
                        val iconClick = ActionDispatcher(liveData, 1)
                        ViewClicks.setOnClick(bar.iconView, iconClick)
                    }
                } else {
                    val app = MyApp.instance
                    // Below N only the app's SongCache flag counts; from N up to below T both that
                    // flag and the system setting must be on; from T on only the system setting
                    // decides.
                    val notificationsAllowed = if (!DeviceUtils.isAtLeastN()) {
                        SongCache.isNotificationOn()
                    } else if (!DeviceUtils.isAtLeastT()) {
                        SongCache.isNotificationOn() && NotificationManagerCompat.from(app).areNotificationsEnabled()
                    } else {
                        NotificationManagerCompat.from(app).areNotificationsEnabled()
                    }
                    val context = MyApp.instance
                    // canUseFullScreenIntent exists only from API 34 (U), so earlier versions are
                    // treated as allowed.
                    val canUseFullScreenIntent = if (DeviceUtils.isAtLeastU()) {
                        (context.getSystemService("notification") as NotificationManager).canUseFullScreenIntent()
                    } else {
                        true
                    }
                    // Blocked notifications take priority: with both blocked the result is 1, not
                    // 2; 0 means both checks passed.
                    if (!notificationsAllowed) {
                        liveData.postValue(1)
                    } else if (!canUseFullScreenIntent) {
                        liveData.postValue(2)
                    } else {
                        liveData.postValue(0)
                    }
                }
                Unit
            }
            1 -> {
                val intValue = it as Int
                val activity = target as BatchOperateActivity
                // Flips the row's select flag, redraws just that row, then lets the activity
                // update its overall selection state; an index out of range throws.
                activity.songList[intValue].select = !activity.songList[intValue].select
                (extra as CheckItemAdapter).notifyItemChanged(intValue)
                activity.updateSelectState()
                Unit
            }
            2 -> {
                // Returns the id produced by the generated insert adapter for the PlaybackRecord
                // in extra.
                val connection = it as SQLiteConnection
                (target as PlayStatisticsDaoImpl).__insertAdapterOfPlaybackRecord.insertAndReturnId(connection, extra as PlaybackRecord)
            }
            3 -> {
                val ids = extra as List<*>
                // target is the SQL text: parameter 1 is bound to 1 and the ids follow from
                // parameter 2 in list order, e.g. ids [5, 9] bind 2=5 and 3=9, so the SQL needs
                // one placeholder more than there are ids.
                val statement = (it as SQLiteConnection).prepare(target as String)
                val first: Long = 1
                var index = 2
                try {
                    statement.bindLong(1, first)
                    for (number in ids) {
                        statement.bindLong(index, (number as Number).toLong())
                        index++
                    }
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws.
                    statement.close()
                }
                Unit
            }
            4 -> {
                val checked = it as Boolean
                // Only a checked switch posts -1 and logs the event; the switch state is synced to
                // the value either way.
                if (checked) {
                    AnalyticsLogger.logEvent("fsi_detailguide_allow")
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableLiveData<Int>).postValue(-1)
                }
                (extra as SwitchIconRowBinding).switchView.setChecked(checked)
                Unit
            }
            5 -> {
                it as View
                // The folder list comes from extra's view model, while target is passed as both
                // context and third argument of the dialog.
                val folders = ((extra as ScannerConditionActivity).viewModel as FolderViewModel).folders
                val activity = target as ScannerConditionActivity
                PlaylistDetailView(activity, folders, activity).show()
                Unit
            }
            else -> {
                it as View
                val activity = target as SongPlayerActivity
                // The else branch opens the operation dialog for the current track, setting both
                // extra callbacks before show.
                val dialog = SongOperateDialog(activity, activity.currentTrack, SongOperateCallback(extra as NowPlayingBinding, 20))
                dialog.primaryCallback = AppStartupTask(activity, 9)
                dialog.secondaryCallback = ComponentProvider(activity, 11)
                dialog.show()
                Unit
            }
        }
    }
}
