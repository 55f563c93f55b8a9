/*
 * Runs one of sixteen fixed actions chosen by the integer given at construction, with the receiver
 * and the invoke argument cast to the types that case expects. Most cases push loaded data into a
 * screen and refresh it: news entries, album and playlist headers, batch rows, artist rows, and
 * folder labels. Others forward clicks, update a badge or live data, or close dialogs. Case 0
 * returns the dismiss result and case 7 returns a new SessionDetails. Every other case returns
 * Unit.
 */
package app.ui.callback

import androidx.lifecycle.MutableLiveData
import app.list.adapter.SingleButtonAdapter
import android.database.Cursor
import android.util.Log
import android.view.View
import app.playlist3.BatchData
import ui.binding.SettingsRowBinding
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.NewsWebActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.AlbumDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.NetworkGuideActivity
import app.lyrics2.SongOperateDialog
import app.feed.PlaylistAdapter
import app.playlist4.PlayerUtils
import app.library.MediaLibrary
import androidx.media3.common.Player as MediaItemSource
import app.media3.AlbumModel
import app.media3.ArtistModel
import app.media3.PlayListModel
import app.media3.TrackModel
import app.folder.PlaylistFragment
import app.ui.callback.PlaylistFragment as ActionDialog
import prefs.PreferenceStore
import sessions.SessionDetails
import sessions.SessionRepository
import app.player.vm.FolderViewModel

/** Shared callback whose behaviour is selected by [caseIndex]. */
class UiEventHandler(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // The dialog is dismissed before the optional navigator callback runs.
        0 -> ((receiver as ActionDialog).dismiss().also {
            (receiver as ActionDialog).navigator?.invoke()
        })
        // A null list leaves the news list as it was. A non-null list replaces it completely.
        1 -> {
            (value as List<Nothing>?)?.also {
                (receiver as NewsWebActivity).apply {
                    newsList.clear()
                    newsList.addAll(it)
                    newsAdapter.notifyDataSetChanged()
                }
            }
            Unit
        }
        2 -> {
            (value as View).also { (receiver as PlaylistAdapter).callback?.invoke() }
            Unit
        }
        3 -> {
            (receiver as AlbumDetailActivity).apply {
                val album = value as AlbumModel?
                album.also {
                    // albumInfo is also set when the album is null, but the header is only rebuilt
                    // for a non-null album.
                    albumInfo = it
                    if (it != null) {
                        bindHeader(it.artist, true)
                        // This uses the same string resource that ScreenEventHandler case 4 fills
                        // with a list size, here filled with the album's track count.
                        setHeader(it.title, getString(2131952130, it.trackCnt.toString()))
                    }
                }
            }
            Unit
        }
        4 -> {
            (receiver as BatchOperateActivity).apply {
                val tracks = value as List<TrackModel>
                // Each track becomes one BatchData row keyed by its MediaStore id, with a
                // single-track idList.
                val batchItems = ArrayList<BatchData>()
                // The mapped results are discarded; only the additions to batchItems are used.
                tracks.map { track ->
                    batchItems.add(BatchData(id = track.mediaStoreId, idList = listOf(track), title = track.title, subTitle = track.artist, cover = track.coverArt))
                }
                // The rows replace songList. The adapter is notified before the empty state is
                // recomputed.
                songList.clear()
                songList.addAll(batchItems)
                adapter.notifyDataSetChanged()
                refreshEmptyState()
            }
            Unit
        }
        5 -> {
            (receiver as PlayListDetailActivity).apply {
                val playlistModel = value as PlayListModel?
                playlistModel.also { playlist = it }
                // Playlist ids 1, 2 and 3 get fixed string-resource titles. Any other id uses the
                // model's title, or an empty string when the model is null.
                binding.artistText.text = when (playlistId) {
                    1L -> getString(2131952120)
                    3L -> getString(2131952122)
                    2L -> getString(2131952121)
                    else -> playlistModel?.title ?: ""
                }
                playlist?.let {
                    // The header is only rebound when the cover is non-empty and manualUpdateCover
                    // is 1.
                    if ((it.coverArt.isNullOrEmpty()).not() && it.manualUpdateCover == 1) {
                        bindHeader(it.coverArt)
                    }
                }
            }
            Unit
        }
        6 -> {
            (value as View).also { (receiver as SingleButtonAdapter).onItemClickListener?.invoke(0) }
            Unit
        }
        7 -> {
            // The error is logged. The case then returns a fresh SessionDetails built from a newly
            // generated session, with the other two fields null.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", value as Throwable)
            SessionDetails((receiver as SessionRepository).generator.newSession(null), null, null)
        }
        8 -> {
            // Nothing happens for false. For true, the dialog closes, and the host is finished
            // only when it is a SongPlayerActivity.
            if (value as Boolean) {
                (receiver as SongOperateDialog).dismiss()
                if ((receiver as SongOperateDialog).hostActivity is SongPlayerActivity) {
                    ((receiver as SongOperateDialog).hostActivity as SongPlayerActivity).finish()
                }
            }
            Unit
        }
        9 -> {
            (value as View).also { (receiver as PlaylistFragment).onItemClick(2) }
            Unit
        }
        10 -> {
            (value as View).also { (receiver as NetworkGuideActivity).goNext() }
            Unit
        }
        11 -> {
            (receiver as MainActivity).setTabBadge(2, (value as Int).toString())
            Unit
        }
        12 -> {
            (receiver as MiniPlayerFragment).viewModel.isPlaying.postValue(PlayerUtils.isActuallyPlaying(value as MediaItemSource))
            Unit
        }
        13 -> {
            (value as View).also {
                // The flag is stored before 0 is posted to the live data.
                PreferenceStore.putBoolean("WdnwGlnZLm7r6rm8P", true)
                (receiver as MutableLiveData<Int>).postValue(0)
            }
            Unit
        }
        14 -> {
            (value as Cursor).also {
                // One artist is read from the current cursor row by column name. A null artist
                // name becomes "<unknown>".
                val artistInfo = ArtistModel(
                        id = it.getLong(it.getColumnIndex("_id")),
                        name = it.getString(it.getColumnIndex("artist")) ?: "<unknown>",
                        trackCount = it.getInt(it.getColumnIndex("number_of_tracks")),
                        albumCount = it.getInt(it.getColumnIndex("number_of_albums"))
                )
                // Artists with zero albums or zero tracks are skipped. For example, a row with 3
                // tracks and 0 albums is not added.
                if ((artistInfo.albumCount > 0) && (artistInfo.trackCount > 0)) {
                    (receiver as MediaLibrary).artists.add(artistInfo)
                }
            }
            Unit
        }
        else -> {
            (receiver as ScannerConditionActivity).apply {
                (binding as SettingsRowBinding).titleText.text = (viewModel as FolderViewModel).folders.firstOrNull { it.isChecked }?.name ?: ""
                (binding as SettingsRowBinding).subtitleText.text = (viewModel as FolderViewModel).selectedFolders.firstOrNull { it.isChecked }?.name ?: ""
            }
            Unit
        }
    }
}
