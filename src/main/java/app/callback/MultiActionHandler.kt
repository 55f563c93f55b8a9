/*
 * Runs a callback picked by a selector number, using two captured values, target and extra, plus
 * the argument passed to invoke. Each branch casts these three to the types it expects, then does
 * playback, coroutine, database-insert, equalizer UI or in-app update work. Branches 3 and 4
 * return the insert adapter's result, and all others return Unit. Any selector other than 0 to 7
 * falls into the final branch, which passes extra to removeCallbacks on target's u.
 */
package app.callback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.common.ItemClickListener
import app.data.dao.ArtistDao2 as ArtistDao
import app.data.dao.PlaylistDaoImpl
import equalizer.EqualizerMode
import app.folder.PlaylistFragment
import app.home.MiniPlayerViewModel
import app.lyrics2.AddPlaylistDialog
import app.media3.ArtistModel
import app.media3.PlayListModel
import app.media3.TrackModel
import app.playback.control.PlayerFactory
import app.playback.control.SimpleMusicPlayer
import app.playlist4.PlayerUtils
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.EqualizerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import androidx.media3.common.MediaItem as q_2
/**
 * Unlike ClickActionHandler, the selector comes first here. A selector paired with the wrong
 * target or extra types throws ClassCastException on invoke.
 */
class MultiActionHandler(
    val selector: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val musicPlayer = p1 as SimpleMusicPlayer
                val mediaItem = target as q_2
                var index: Int? = null
                var position = 0
                // This is a linear scan of the player's timeline for the first item with the same
                // mediaId. position counts the items passed, so index ends as that item's timeline
                // index, or null when it is absent.
                val iterator = PlayerUtils.getTimelineItems(musicPlayer).iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as q_2
                    if (item.mediaId == mediaItem.mediaId) {
                        index = position
                        break
                    }
                    position++
                }
                
                val mediaController = musicPlayer.wrappedPlayer
                val foundIndex = index
                
                if (foundIndex != null) {
                    // A found item is reached with seekToItem when shuffle is on. Otherwise seekTo
                    // gets the index together with mediaController.w().
                    if (mediaController.shuffleModeEnabled) {
                        musicPlayer.seekToItem(foundIndex)
                    } else {
                        musicPlayer.seekTo(foundIndex, mediaController.w())
                    }
                } else {
                    // An item not in the timeline is inserted right after the current one and
                    // played. For example, current index 2 means it is inserted at and seeked to
                    // 3.
                    val newIndex = mediaController.currentMediaItemIndex + 1
                    musicPlayer.addItem(newIndex, mediaItem)
                    musicPlayer.seekToItem(newIndex)
                }
                
                val playerThread = PlayerFactory.playerThread
                val selfRef = extra as PlaybackService
                // ItemClickListener(selfRef, 3) is posted to the player thread after the seek or
                // insert. It runs after this call returns, not inside it.
                selfRef.postOnPlayerThread(ItemClickListener(selfRef, 3))
                Unit
            }
            
            1 -> {
                val position = p1 as Int
                val dialog = target as AddPlaylistDialog
                val lifecycleScope = dialog.lifecycleScope
                val activity = extra as FragmentActivity
                
                // The adapter click is handled in a coroutine tied to the dialog's lifecycle, so
                // it is cancelled when the dialog is destroyed. The clicked position and the
                // activity from extra are passed in.
                lifecycleScope.launch(block = AddPlaylistDialog.AdapterClickCoroutine(position, activity, dialog, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            
            2 -> {
                val p1String = p1 as String
                // An empty name does nothing. Otherwise EnsurePlaylistCoroutine runs on
                // Dispatchers.IO in the fragment's lifecycle scope, with extra as its Context.
                if (p1String.isNotEmpty()) {
                    val fragment = target as PlaylistFragment
                    val lifecycleScope1 = fragment.lifecycleScope
                    val defaultDispatcher = Dispatchers.Default
                    val ioDispatcher = Dispatchers.IO
                    val context = extra as Context
                    
                    lifecycleScope1.launch(ioDispatcher, block = PlaylistFragment.EnsurePlaylistCoroutine(context, p1String, null) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            
            3 -> {
                val connection = p1 as androidx.sqlite.SQLiteConnection
                val dao = target as ArtistDao
                val entity = extra as ArtistModel
                // This uses the database connection passed as p1 and returns the insert adapter's
                // result, the new row id, instead of Unit.
                dao.insertAdapter.insertAndReturnId(connection, entity)
            }
            
            4 -> {
                val connection = p1 as androidx.sqlite.SQLiteConnection
                val dao = target as PlaylistDaoImpl
                val entity = extra as PlayListModel
                // This is the same insert path as selector 3, for a PlayListModel through the
                // playlist DAO.
                dao.insertAdapter.insertAndReturnId(connection, entity)
            }
            
            5 -> {
                val mode = p1 as EqualizerMode?
                val activity = extra as FragmentActivity
                val fragment = target as EqualizerFragment
                
                // The outer try swallows any exception from view lookup or text setting, so this
                // branch never throws. Because syncSelection sits inside the try, it is skipped
                // after such a failure.
                try {
                    // A null mode and an unselected mode both take the preset layout in the else
                    // branch.
                    if (mode != null && mode.isSelect) {
                        val equalizerFragment = fragment
                        val binding = fragment.getViewBind()
                        val animatedPremiumLayout = binding.tvPremium
                        val equalizerMsgText = binding.tvEqualizerMsg
                        val equalizerNameText = binding.tvEqualizerName
                        val equalizerIcon = binding.ivEqualizer
                        
                        try {
                            // If mode.iconRes cannot be set, icon1 is shown instead and the rest
                            // of the update continues.
                            equalizerIcon.setImageResource(mode.iconRes)
                        } catch (e: java.lang.Exception) {
                            equalizerIcon.setImageResource(R.drawable.icon1)
                        }
                        
                        equalizerNameText.setTextColor(activity.getColor(R.color.color_eq_name_normal))
                        equalizerNameText.setText(equalizerFragment.getString(mode.nameRes))
                        equalizerMsgText.setVisibility(View.VISIBLE)
                        equalizerMsgText.text = equalizerFragment.getString(mode.msgRes)
                        // The premium label, with the starred text, and the message show only for
                        // a selected mode. The else branch hides both.
                        animatedPremiumLayout.setVisibility(0)
                        animatedPremiumLayout.text = equalizerFragment.getString(R.string.starred)
                    } else {
                        val equalizerFragment = fragment
                        val binding = fragment.getViewBind()
                        val equalizerNameText = binding.tvEqualizerName
                        val equalizerIcon = binding.ivEqualizer
                        equalizerIcon.setImageResource(R.drawable.ic_equalizer_presset)
                        equalizerNameText.setTextColor(activity.getColor(R.color.color_eq_name_selected))
                        equalizerNameText.setText(equalizerFragment.getString(R.string.preset))
                        binding.tvEqualizerMsg.setVisibility(8)
                        binding.tvPremium.setVisibility(8)
                    }
                    // syncSelection gets the mode even when it is null.
                    fragment.syncSelection(mode)
                } catch (e: Exception) {
                    e.toString()
                }
                Unit
            }
            
            6 -> {
                val fragment = target as MiniPlayerFragment
                val miniPlayerViewModel = fragment.getViewModel() as MiniPlayerViewModel
                // p1 is not read. The track fixed at construction is posted to playingTrack.
                // LiveData.postValue hands the value to the main thread, so this can run on any
                // thread, and if several posts land before delivery, only the last one is seen.
                val trackRecord = miniPlayerViewModel.playingTrack
                val track = extra as TrackModel
                
                trackRecord.postValue(track)
                Unit
            }
            
            7 -> {
                val updateInfo = p1 as com.google.android.play.core.appupdate.AppUpdateInfo
                
                // The flow starts only when the availability code is 2 and update type 1 is
                // allowed. Any other info does nothing.
                if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(1))) {
                    // The options use the same type 1 as the check above and allow asset pack
                    // deletion. The result comes back through the launcher passed as extra.
                    val options = com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(1)

                    options.setAllowAssetPackDeletion(true)

                    val launcherOptions = options.build()
                    val updateManager = target as com.google.android.play.core.appupdate.AppUpdateManager
                    val activityLauncher = extra as androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>
                    updateManager.startUpdateFlowForResult(updateInfo, activityLauncher, launcherOptions)
                }
                Unit
            }
            
            else -> {
                (target as wk.d_2).u.removeCallbacks(extra as m0.a_2)
                Unit
            }
        }
    }
}
