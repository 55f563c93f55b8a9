/*
 * Bundles several unrelated callbacks into one function object. The integer `type` fixed at
 * construction picks the branch that `invoke` runs. `target` and `extra` carry the objects that
 * branch casts and works on, and the argument `p1` carries the value supplied at call time. The
 * branches handle an equalizer switch that may be gated by an interstitial, queuing a progress
 * report for the playback service, filling a folder detail screen from a track list, confirming or
 * opening the create-playlist dialog, inserting one track row through a SQLite connection, and
 * showing or hiding a guide header. Each branch casts its inputs without checking them, so a
 * caller must pair `type` with matching `target`, `extra` and argument types or the cast throws.
 */
package app.init

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.view.View
import app.ads2.AdConfigCache
import app.callback.MediaSessionCallback
import app.callback.MultiActionHandler
import app.callback.ReportProgressTask
import app.data.dao.TrackDaoImpl
import app.equalizer.adapter.EqualizerItemAdapter
import app.folder.PlaylistFragment
import app.home.ShortFragment
import app.home.ShortFragmentClick
import app.lyrics2.CreatePlaylistDialog
import app.media3.TrackModel
import app.ui.ViewClicks
import app.ui.callback.UiEventHandler
import app.util.AnalyticsLogger
import com.google.common.util.concurrent.ListeningExecutorService as MainViewModel
import ads.delegate.PageInterDelegate
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.FolderDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import ui.binding.ShapeEditBinding

/**
 * Types 0 through 5 reach named branches. Any other value falls into the else branch, which treats
 * `target` as a `ShortFragment`.
 */
class ClickListenerFactory(
    val type: Int,
    val target: Any?,
    val extra: Any?
) : (Any?) -> Unit {

    /**
     * The meaning of `p1` depends on the branch. It is an Int switch value for 0, a track list for
     * 2, a `SQLiteConnection` for 5, and a nullable Int for the else branch. Branches 1, 3 and 4
     * never read it.
     */
    @Suppress("SpellCheckingInspection", "UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (type) {
            // -----------------------------------------------------------
            // TYPE 0: Equalizer Item Adapter Logic (Switch Toggle)
            // -----------------------------------------------------------
            0 -> {
                // `p1` must be a non-null Int here. A null or any other type makes this cast throw
                // before anything is logged.
                val isOn = p1 as Int

                // Log analytics
                AnalyticsLogger.logRemoteEvent("effect_switch_click")

                // Unpack Adapter and preset fragment
                val adapter = target as EqualizerItemAdapter

                // This is a safe cast. When the adapter's host is not an `EqualizerActivity`, the
                // branch does nothing beyond the analytics event already logged.
                val activity = adapter.host as? EqualizerActivity

                if (activity != null) {
                    // A non-null wrapper for `effect_inter` means the interstitial is shown first.
                    // A null wrapper sends control straight to the else path.
                    val adData = AdConfigCache.findWrapper("effect_inter")

                    // The switch value reaches the preset fragment through the dismiss callback;
                    // without a cached "effect_inter" wrapper it runs at once, with no ad.
                    val onDismissCallback = AlbumByIdQuery(isOn, extra as EqualizerPresetFragment, activity, 0)
                    if (adData != null) {
                        // Show ad
                        PageInterDelegate.show(activity, adData, onDismissCallback)
                    } else {
                        // The same callback object runs directly with `false`, so the preset
                        // fragment receives the switch value whether or not an ad was shown.
                        onDismissCallback.invoke(false)
                    }
                }
            }

            // -----------------------------------------------------------
            // TYPE 1: Playback Service Progress Reporting
            // -----------------------------------------------------------
            1 -> {
                // Type 1 expects `target` to be the `PlaybackService` and `extra` to be its
                // `MediaSessionCallback`.
                val service = target as PlaybackService

                val currentItem = service.mediaItemProvider.currentItem

                // `queueCount` is the size of the list stored under the current item's media id.
                // It falls back to 0 when the provider returns null for that key.
                val queueCount = service.mediaItemProvider.getItemsForKey(currentItem.mediaId)?.size ?: 0

                val callback = extra as MediaSessionCallback
                // The lazy executor is created on first access here. The import alias gives
                // `ListeningExecutorService` the name `MainViewModel`, so this object is an
                // executor service, not a view model.
                val viewModel = callback.executorLazy.value as MainViewModel

                // `execute` hands the task to that executor, and the executor's threading decides
                // when the report runs relative to this call.
                viewModel.execute(
                    ReportProgressTask(
                        callback,
                        service,
                        currentItem,
                        queueCount
                    )
                )
            }

            // -----------------------------------------------------------
            // TYPE 2: Folder Detail UI Update (Observer)
            // -----------------------------------------------------------
            2 -> {
                // `p1` is the observed track list. The generic cast is unchecked, so the element
                // type is only verified when tracks are read.
                val songs = p1 as List<TrackModel>
                val activity = target as FolderDetailActivity

                activity.setTracks(songs, true)

                // First non-empty cover art, else the default cover drawable
                val coverPath: Any = songs.firstOrNull { it.coverArt.isNotEmpty() }?.coverArt
                    ?: R.drawable.img_cover_default

                // The cover is the first non-empty `coverArt` in list order. For example, tracks
                // with covers "" and "a.jpg" give "a.jpg", while an empty list gives the default
                // drawable id. `folderKey` therefore holds either a path string or a resource id.
                activity.folderKey = coverPath

                // Update Background
                val backgroundAdapter = activity.headerAdapter.value as app.list.adapter.SingleImageAdapter
                backgroundAdapter.image = coverPath
                backgroundAdapter.visible = false
                backgroundAdapter.placeholderResId = R.drawable.img_cover_default
                // The adapter's fields are assigned directly, so this full refresh is the only
                // thing that makes it rebind with the new image and placeholder.
                backgroundAdapter.notifyDataSetChanged()

                // Update Header
                activity.loadCoverImage(
                    coverPath,
                    null,
                    activity.binding.coverImage,
                    R.drawable.img_cover_default,
                )

                // The count is `songs.size` converted to a string and formatted into
                // `total_songs_count`. No duplicates are removed.
                val uniqueCount = activity.getString(R.string.total_songs_count, songs.size.toString())
                // `extra` carries the header title and must be a non-null String.
                val title = extra as String
                activity.setHeader(title, uniqueCount)
            }

            // -----------------------------------------------------------
            // TYPE 3: Create Playlist Dialog Callback
            // -----------------------------------------------------------
            3 -> {
                // Type 3 handles the dialog's confirm action. `target` is the edit binding whose
                // text is checked, and `extra` is the dialog itself.
                val dialog = target as ShapeEditBinding
                val text = dialog.shapeEditText.text

                // Null or empty text leaves the dialog open and fires no callback.
                if (!text.isNullOrEmpty()) {
                    val dialog2 = extra as CreatePlaylistDialog

                    // The dialog is dismissed before the callback runs. The name passed on is read
                    // again from the dialog's own binding, not from `text` above.
                    dialog2.dismiss()

                    // `onNameEntered` may be null, in which case confirming only closes the
                    // dialog.
                    val onNameEntered = dialog2.onNameEntered

                    // Trigger the callback
                    onNameEntered?.invoke(dialog2.getBinding().shapeEditText.text.toString())
                }
            }

            // -----------------------------------------------------------
            // TYPE 4: Add Playlist Button Click
            // -----------------------------------------------------------
            4 -> {
                // Type 4 builds a fresh dialog on every click, hosted by the fragment's activity.
                // `requireActivity` throws if the fragment is not attached.
                val playlistFragment = target as PlaylistFragment

                val dialog = CreatePlaylistDialog(playlistFragment.requireActivity())

                // Set the Naming Callback
                CreatePlaylistDialog.setNameCallback(dialog, MultiActionHandler(2, playlistFragment, extra as Context))

                // The name callback is a `MultiActionHandler` of kind 2 holding the fragment and
                // the Context from `extra`. It is set before `show`, so it is already in place
                // when the user can confirm.
                dialog.show()
            }

            // -----------------------------------------------------------
            // TYPE 5: Room DAO Insert Logic
            // -----------------------------------------------------------
            5 -> {
                // Type 5 runs with an open database connection as `p1`. `target` is the DAO and
                // `extra` is the track, which may be null; a null track inserts nothing.
                val connection = p1 as androidx.sqlite.SQLiteConnection
                // target: The TrackDaoImpl instance
                val dao = target as TrackDaoImpl
                // `bind` on the insert adapter fills the statement's placeholders from the track.
                // Its binding order must match the column order in the SQL below.
                val insertLogic = dao.insertAdapter

                // extra: The Track to insert
                val track = extra as TrackModel?

                if (track != null) {
                    // Prepare statement, bind values and run it
                    connection.prepare(
                        "INSERT OR REPLACE INTO `tracks` (`id`,`media_store_id`,`title`,`artist`,`path`,`duration`,`album`,`genre`,`cover_art`,`track_id`,`disc_number`,`folder_name`,`album_id`,`artist_id`,`genre_id`,`year`,`size`,`date_added`,`order_in_playlist`,`flags`,`coverStatus`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    ).use { statement ->
                        insertLogic.bind(statement, track)
                        // One `step` executes the INSERT OR REPLACE, and `use` closes the
                        // statement even if `bind` or `step` throws. `nullif(?, 0)` stores an id
                        // of 0 as NULL, and any existing row that conflicts on a unique key is
                        // replaced.
                        statement.step()
                    }
                }
            }

            // -----------------------------------------------------------
            // DEFAULT: Short Fragment Guide Logic (UI Visibility)
            // -----------------------------------------------------------
            else -> {
                // In the default branch, `extra` is a nullable `MutableLiveData<Int>` that both
                // click handlers below share.
                val isVisible = p1 as Int?
                val fragment = target as ShortFragment

                // Only the value 2 shows the guide header. Every other value, including null,
                // hides it.
                if (isVisible == null || isVisible != 2) {
                    // GONE rather than INVISIBLE, so the hidden header also frees its layout
                    // space.
                    fragment.binding.headerBinding.rootView.visibility = View.GONE
                } else {
                    // The show event is logged every time this branch runs with 2, not once per
                    // fragment.
                    val binding = fragment.binding

                    // LOG the show event
                    AnalyticsLogger.logRemoteEvent("fsi_detailguide_show")

                    // The switch handler and the close handler receive the same LiveData, so they
                    // act on one shared value. The close handler is built with kind 13.
                    val headerUi = binding.headerBinding

                    // 1. Show Root Layout
                    headerUi.rootView.visibility = View.VISIBLE

                    // 2. Setup Text
                    headerUi.textView.text = fragment.getString(R.string.key_no_more_ad)

                    // 3. Setup Switch
                    val lifecycleOwner = extra as MutableLiveData<Int>?
                    ViewClicks.setClick(
                        headerUi.switchView,
                        ShortFragmentClick(fragment, lifecycleOwner, headerUi, 1)
                    )

                    // 4. Setup Close Button
                    ViewClicks.setClick(
                        headerUi.iconView,
                        UiEventHandler(lifecycleOwner, 13)
                    )
                }
            }
        }
    }
}
