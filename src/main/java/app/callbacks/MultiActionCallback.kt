/*
 * Runs one of several unrelated actions, chosen by the constructor's kind, and casts primary and
 * secondary to the types that branch needs. Kind 0 checks and submits feedback, kind 1 opens the
 * space management screen, and kinds 2 and 3 run DAO inserts on the database connection passed as
 * the argument. Any other kind draws a notice bar from an integer state. If an argument has the
 * wrong type for its branch, the cast throws a ClassCastException.
 */
package app.callbacks

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionDispatcher2 as ActionCallback
import app.data.dao.GenreDaoImpl
import app.data.dao.QueueDaoImpl
import app.home.MusicTabsFragment
import app.media3.GenreModel
import app.util.AnalyticsLogger
import app.util.SongCache
import app.util2.DeviceUtils
import app.ui.UiUtils
import app.ui.ViewClicks
import androidx.core.os.bundleOf
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity
import app.actions.ActionDispatcher as CommonCallback
import androidx.core.app.NotificationManagerCompat
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import events.EventCallback
import app.files.ActionLambda as HandlerCallback
import app.http.ApiException2 as ApiException
import kotlinx.coroutines.launch
import di.services.ServiceLocator
import app.space.SpaceSection
import ui.binding.EditListBinding
import app.callbacks.ThemeViewModel as FeedbackViewModel
import app.media3.QueueItemModel
import feedback.FeedbackOption
import com.google.gson.JsonObject
import java.util.ArrayList

class MultiActionCallback(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) : Function1<Any?, Any?> {

    /**
     * The when expression is the return value: kind 2 yields the inserted row id, and every other
     * branch yields Unit.
     */
    override fun invoke(arg1: Any?): Any? = when (kind) {
        0 -> {
            val content = (primary as EditListBinding).shapeEditText.text.toString().trim()
            val activity = secondary as FeedbackActivity
            // Only the first selected option is used, and any later selected ones are ignored.
            val selected = (activity.items as List<FeedbackOption>).firstOrNull { it.selected }
            // Feedback needs a selected option or non-empty trimmed text; with neither, a toast is
            // shown and no request is sent.
            if (selected == null && content.isEmpty()) {
                UiUtils.showToast(activity, activity.getString(R.string.audio_recording_permission_denied_tips))
            } else {
                val viewModel = activity.viewModel as FeedbackViewModel
                val type = selected?.value
                // The request runs in the view model's scope, so it is cancelled when the view
                // model is cleared, not when the activity stops.
                viewModel.viewModelScope.launch {
                    // A loading message is shown before the request and cleared in both result
                    // handlers below, so it ends on success and on failure.
                    viewModel.showMessage("", true)
                    val json = JsonObject()
                    json.addProperty("content", content)
                    // With no selected option, the type field is left out, so text-only feedback
                    // sends only content.
                    if (type != null) {
                        json.addProperty("type", type)
                    }
                    // A response counts as success only with code 0 and a body
                    val result: Result<Any> = try {
                        val response = ServiceLocator.secondService.submitFeedback(json)
                        val data = response.data
                        if (response.code == 0 && data != null) {
                            Result.success(data)
                        } else {
                            Result.failure(ApiException(response.message, null))
                        }
                    } catch (e: Throwable) {
                        // Exceptions thrown by the call become a failure result instead of
                        // escaping the coroutine.
                        Result.failure(e)
                    }
                    result.onSuccess {
                        viewModel.showMessage(null, false)
                        // isLoading carries the outcome: true after success, false after failure.
                        viewModel.isLoading.postValue(true)
                    }
                    result.onFailure {
                        viewModel.showMessage(null, false)
                        viewModel.isLoading.postValue(false)
                    }
                }
            }
            Unit
        }
        1 -> {
            val activity = primary as MusicSpaceActivity
            val item = secondary as SpaceSection
            activity.startActivity(
                Intent(activity, SpaceManageActivity::class.java)
                    .putExtras(bundleOf("sectionId" to item.id))
            )
            Unit
        }
        // Returns the new row's id, which becomes the result of invoke; arg1 must be the open
        // database connection.
        2 -> {
            (primary as GenreDaoImpl).__insertAdapterOfGenreModel.insertAndReturnId(
                arg1 as DatabaseConnection,
                secondary as GenreModel
            )
        }
        // Inserts the whole list of queue items on the given connection and returns Unit.
        3 -> {
            (primary as QueueDaoImpl).insertionAdapter.insert(
                arg1 as DatabaseConnection,
                secondary as ArrayList<QueueItemModel>
            )
            Unit
        }
        else -> {
            // Here primary is the LiveData holding the bar state and secondary is the fragment
            // whose toolbar shows the bar; a null or unknown state hides the bar.
            val state = arg1 as Int?
            val noticeState = primary as MutableLiveData<Int>
            when (state) {
                -1 -> {
                    // State -1 draws nothing: it recomputes the state from system settings and
                    // posts it to noticeState.
                    val app = MyApp.instance
                    // Devices without the check use only the stored flag. Where no runtime
                    // permission is needed, both the flag and the system setting must be on.
                    // Otherwise the system setting alone decides.
                    val notificationsEnabled = when {
                        !DeviceUtils.supportsNotificationCheck() -> SongCache.isNotificationOn()
                        !DeviceUtils.requiresNotificationPermission() -> SongCache.isNotificationOn() &&
                            NotificationManagerCompat.from(app).areNotificationsEnabled()
                        else -> NotificationManagerCompat.from(app).areNotificationsEnabled()
                    }
                    val context = MyApp.instance
                    // Devices without the full-screen intent check count as allowed.
                    val canUseFullScreenIntent = when {
                        !DeviceUtils.supportsFullScreenIntentCheck() -> true
                        else -> context.getSystemService(Context.NOTIFICATION_SERVICE)
                            .let { it as NotificationManager }.canUseFullScreenIntent()
                    }
                    when {
                        // Notifications are checked first. So if notifications are off and
                        // full-screen intents are denied, the posted state is 1, not 2; if both
                        // are fine, it is 0.
                        !notificationsEnabled -> noticeState.postValue(1)
                        !canUseFullScreenIntent -> noticeState.postValue(2)
                        else -> noticeState.postValue(0)
                    }
                }
                0 -> (secondary as MusicTabsFragment).viewBind.toolbar.rootView.visibility = View.GONE
                1 -> {
                    val fragment = secondary as MusicTabsFragment
                    AnalyticsLogger.logRemoteEvent("home_grant_noticebar_show")
                    val view = fragment.viewBind.toolbar
                    view.rootView.visibility = View.VISIBLE
                    view.textView.text = fragment.getString(R.string.fragment_live_right_clean)
                    view.shapeText.text = fragment.getString(R.string.live_music_window_open_tips)
                    // The action text and the close icon each get a handler that holds the same
                    // noticeState.
                    ViewClicks.onClick(view.shapeText, HandlerCallback(2, fragment, noticeState))
                    ViewClicks.onClick(view.iconView, ActionCallback(noticeState, 16))
                }
                // State 2 uses the same layout and action text, with a different message and
                // different handler types for the two clicks.
                2 -> {
                    val fragment = secondary as MusicTabsFragment
                    val view = fragment.viewBind.toolbar
                    view.rootView.visibility = View.VISIBLE
                    view.textView.text = fragment.getString(2131952665)
                    view.shapeText.text = fragment.getString(R.string.live_music_window_open_tips)
                    ViewClicks.onClick(view.shapeText, EventCallback(3, fragment, noticeState))
                    ViewClicks.onClick(view.iconView, CommonCallback(noticeState, 11))
                }
                else -> (secondary as MusicTabsFragment).viewBind.toolbar.rootView.visibility = View.GONE
            }
            Unit
        }
    }
}
