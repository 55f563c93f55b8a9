/*
 * Maps an integer action code to one UI callback, so a single function object type can stand in
 * for many lambdas across screens, dialogs, view models and the application object. Each branch
 * casts target, and arg where it uses it, to the type that branch expects, so a mismatched pairing
 * fails with a ClassCastException at call time. Most branches act for their side effects and
 * return Unit; only codes 3 and 12 return a value from the work they do. Unlisted codes, including
 * negatives, fall through to opening the comment screen for the current song.
 */
package app.actions

import androidx.lifecycle.MutableLiveData
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.NativeOpenActivity
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.MusicSceneActivity
import ads.delegate.PageInterDelegate
import app.ads2.AdConfigCache
import android.content.Context as BaseContext
import app.comment.CommentInfo
import app.controller.base.BaseControllerActivity
import app.dialog.ConfirmDialog
import app.dialog.MoreOptionsDialog
import app.ui.dialog.BottomPromptDialog as NoticeDialog
import app.discover.DiscoverFragment
import app.home.SettingFragment
import app.home.FindFragment as SongListPage
import app.home.SongListViewModel
import app.playlist4.getHistoryDao
import app.selection.ManageFileAction
import app.selection.SelectableListFragment
import app.util.AnalyticsLogger
import prefs.PreferenceStore
import app.util.visible
import kotlinx.coroutines.launch
import app.song.tasks.LoopPrintMsgCoroutine
import ui.binding.CommentDetailBinding
import ui.binding.MusicSpaceBinding

/** Runs one of several UI callbacks on [target], chosen by [actionType]. */
class ActionDispatcher(val target: Any?, val actionType: Int) : (Any?) -> Any? {

    /**
     * actionType is fixed per instance, so each instance always runs the same branch; branches
     * that do not read arg ignore it.
     */
    override fun invoke(arg: Any?): Any? {
        return when (actionType) {
            0 -> {
                val comment = arg as CommentInfo?
                if (comment != null) {
                    val binding = (target as CommentDetailActivity).binding as CommentDetailBinding
                    binding.titleText.text = comment.title
                    binding.contentText.text = comment.content
                }
                Unit
            }
            1 -> {
                val page = target as DiscoverFragment
                // The query is cleared only when a find fragment is present, yet queryCleared is
                // set and refresh runs either way.
                val findFragment = page.findFragment
                if (findFragment != null) {
                    findFragment.query = ""
                }
                page.queryCleared = true
                page.refresh(true, true)
                Unit
            }
            2 -> {
                val activity = target as MusicSpaceActivity
                (activity.binding as MusicSpaceBinding).headerView.visible()
                val binding = activity.binding as MusicSpaceBinding
                val color = activity.getColor(2131099770)
                binding.headerView.setBackgroundColor(color)
                Unit
            }
            3 -> {
                val list = arg as List<*>
                // The list is copied into a new ArrayList before insertion, and whatever
                // insertTrackList returns becomes this branch's result; a null arg fails the cast.
                getHistoryDao(target as MyApp).insertTrackList(ArrayList(list))
            }
            4 -> {
                val activity = target as BatchOperateActivity
                // Each selected entry contributes all of its tracks, so two selected songs holding
                // 2 and 3 tracks pass 5 tracks to deleteTracks.
                val selectedSongs = activity.songList.filter { it.select }.map { it.tracks }
                activity.deleteTracks(selectedSongs.flatten())
                Unit
            }
            5 -> {
                val fragment = target as SelectableListFragment
                // If the fragment is detached or hosted by another activity type, nothing is shown
                // and no file action runs.
                val activity = fragment.activity as? BaseControllerActivity<*, *>
                if (activity != null) {
                    val adConfig = AdConfigCache.findWrapper("delete_inter")
                    if (adConfig != null) {
                        // The file action is handed to the interstitial delegate rather than run
                        // here, and is skipped entirely when no delete_inter config is cached.
                        PageInterDelegate.show(activity, adConfig, ManageFileAction(0, fragment, activity))
                    }
                }
                Unit
            }
            6 -> {
                val dialog = target as MoreOptionsDialog
                // Dismissing first means the option callback runs after the dialog is gone; the
                // fixed argument 3 is the option reported to the callback.
                dialog.dismiss()
                val callback = dialog.onOptionClick
                callback?.invoke(3)
                Unit
            }
            7 -> {
                val activity = target as MusicSceneActivity
                // The new screen is started with empty extras before this one finishes, so back
                // navigation does not return here.
                activity.startActivity(Intent(activity, EraMusicActivity::class.java).putExtras(bundleOf()))
                activity.finish()
                Unit
            }
            8 -> {
                val activity = target as NativeOpenActivity
                activity.finish()
                // The listener is told after finish is requested; a null listener just skips the
                // notice.
                activity.listener?.onDismiss()
                Unit
            }
            9 -> {
                val dialog = target as ConfirmDialog
                // Same order as code 6: dismiss first, then the optional primary callback.
                dialog.dismiss()
                val callback = dialog.primaryCallback
                callback?.invoke()
                Unit
            }
            10 -> {
                (target as SongListPage).updateTabViews()
                Unit
            }
            11 -> {
                PreferenceStore.putBoolean("WdnwGlnZLm7r6rm8P", true)
                (target as MutableLiveData<Int>).postValue(0)
                Unit
            }
            12 -> {
                val id = arg as Long?
                val repository = (target as SongListViewModel).repository
                // A null repository yields null, but a null id with a repository present throws
                // from the non-null assertion.
                if (repository != null) repository.findById(id!!) else null
            }
            13 -> {
                val context = (target as SettingFragment).context
                // context is null when the fragment is not attached, in which case the feedback
                // screen is not opened.
                if (context != null) {
                    context.startActivity(Intent(context, FeedbackActivity::class.java).putExtras(bundleOf()))
                }
                Unit
            }
            14 -> {
                (target as NoticeDialog).dismiss()
                Unit
            }
            15 -> {
                val context = target as BaseContext
                val messageId = arg as Int?
                if (messageId != null) {
                    // runCatching swallows any failure, such as an unknown resource id, so a bad
                    // id shows no toast instead of crashing.
                    runCatching {
                        val message: String? = context.getString(messageId)
                        // A null or empty lookup is replaced by a fixed placeholder so the toast
                        // is never blank.
                        val text = if (message == null) {
                            "toast null"
                        } else if (message.isEmpty()) {
                            "toast nothing"
                        } else {
                            message
                        }
                        ToastUtils.showShort(text)
                    }
                }
                Unit
            }
            16 -> {
                // Any non-null Boolean, true or false, starts the scan; only null skips it.
                if (arg as Boolean? != null) {
                    val activity = target as ScannerLoadingActivity
                    val job = activity.loadJob
                    // Restart the scan job if one is still running
                    if (job != null && job.isActive) {
                        activity.loadJob?.cancel(null)
                    }
                    // The job runs in the activity's lifecycleScope, so it is cancelled with the
                    // activity, and the reference is kept so the next call can cancel it first.
                    activity.loadJob = activity.lifecycleScope.launch { LoopPrintMsgCoroutine(activity).invokeSuspend() }
                }
                Unit
            }
            else -> {
                // Reached for every code above 16 or below 0. The click is logged before
                // navigation; with no current track the three extras are put as null.
                AnalyticsLogger.logEvent("player_comments_click")
                val activity = target as SongPlayerActivity
                val song = activity.currentTrack
                activity.startActivity(
                    Intent(activity, CommentDetailActivity::class.java).putExtras(
                        bundleOf(
                            "musicName" to song?.title,
                            "musicId" to song?.attribute1,
                            "musicCover" to song?.coverArt
                        )
                    )
                )
                Unit
            }
        }
    }
}
