/*
 * Shows a song's options dialog with its cover, title and artist, a favorite checkbox and a row of
 * image buttons. Some buttons pass a numeric code to the dispatcher or a CallbackDispatcher.
 * Others launch coroutines that write history or delete the track on the IO dispatcher and then
 * dismiss. The favorite state is read asynchronously when the view is built, and it is written
 * only when the checkbox moves to a different state. With a null song the header stays empty and
 * the song-specific actions do nothing, except delete, which still dismisses.
 */
package app.lyrics2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.ActionDispatcher2
import app.controller.base.BaseDialog
import app.library.MediaLibraryHelper
import app.media3.TrackModel
import app.playlist4.getHistoryDao
import app.playlist4.isFavorite
import app.playlist4.togglePlaylist
import app.ui.ViewClicks
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.ShapeCheckableBinding

class SongOperateDialog(
    val activity: FragmentActivity,
    val song: TrackModel?,
    val dispatcher: ActionDispatcher2,
) : BaseDialog<ShapeCheckableBinding>(activity, DataMapperFunction(0), R.style.FullScreenDialog) {
    /** Set by the dialog's opener (app.actions.GuardedActionDispatcher): the player's banner callbacks. */
    var primaryCallback: (() -> Any?)? = null
    var secondaryCallback: (() -> Any?)? = null


    override fun onInitData() {}

    override fun initView() {
        binding.apply {
            song?.let { s ->
                Glide.with(hostActivity).load(s.coverArt).placeholder(R.drawable.disparity).into(imageFilterView)
                detailView.text = s.title
                titleView.text = s.artist

                // The favorite lookup suspends, so the checkbox and subtitle are filled in after
                // the rest of the view. If the listener is already bound when isChecked is set
                // here, its early return sees a matching state and writes nothing.
                lifecycleScope.launch {
                    val isShowd = s.isFavorite()
                    checkBox.isChecked = isShowd
                    subtitleView.text = context.getString(if (isShowd) R.string.show_it else R.string.hide_it)
                }
            }

            ViewClicks.bind(firstImage) { dispatcher.invoke(10) }
            ViewClicks.bind(sixthImage) { dismiss() }

            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                song?.let { s ->
                    lifecycleScope.launch {
                        // The new state comes from isChecked; nothing is written when the stored
                        // favorite state already matches it.
                        val newState = isChecked
                        if (newState == s.isFavorite()) return@launch
                        hostActivity.togglePlaylist(s, newState, 1L)

                        // A toast appears only when the song is removed from favorites. Adding it
                        // shows nothing.
                        if (!newState) {
                            ToastUtils.showShort(context.getString(R.string.show_it))
                        }
                    }
                }
            }

            ViewClicks.bind(fifthImage) { app.callback.CallbackDispatcher(this@SongOperateDialog, 12).invoke(it) }

            ViewClicks.bind(fourthImage) {
                song?.let { s ->
                    val name = s.playlistDisplayName
                    lifecycleScope.launch {
                        song?.let {
                            withContext(Dispatchers.IO) {
                                getHistoryDao(hostActivity).addHistory(it.mediaStoreId, name)
                            }
                        }
                        // The 500 ms pause keeps the dialog open briefly after the history write
                        // before it closes.
                        delay(500)
                        dismiss()
                    }
                }
            }

            ViewClicks.bind(thirdImage) {
                lifecycleScope.launch {
                    song?.let {
                        withContext(Dispatchers.IO) {
                            MediaLibraryHelper(hostActivity).deleteTracks(Collections.singletonList(it))
                        }
                    }
                    // Dismissing happens even when song is null. The host activity is finished
                    // only when it is the player screen, after the deletion has completed.
                    dismiss()
                    if (activity is SongPlayerActivity) {
                        activity.finish()
                    }
                }
            }

            ViewClicks.bind(secondImage) { dispatcher.invoke(7) }
        }
    }
}
