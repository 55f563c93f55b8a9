/*
 * Shows a fast-scroll list built by joining six adapters, with the local song list kept in sync
 * through observed LiveData. A stored sort type is fed into a query LiveData, and each result
 * replaces songList, goes to songAdapter and refreshes the empty/permission row. Playback
 * callbacks push the current track and playing state into historyAdapter and, on the IO
 * dispatcher, insert or update a play-history record through the settings DAO. initView starts a
 * storage scan, but only when READ_MEDIA_AUDIO is granted.
 */
package app.folder

import app.folder.scanStorage
import app.list.adapter.DisplayMode
import app.list.adapter.ScrollPanelBindingFactory
import app.tracklist.TrackBindingInflater
import app.list.adapter.onListScrolled
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import android.view.View

import android.Manifest
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.common.LambdaDispatcher
import app.compress.SpaceQueryFunction
import app.controller.base.BaseControllerFragment
import app.files.PlayerActionFunction
import app.library.MediaLibrary
import app.library.NumberLiveDataHolder
import app.list.adapter.SelectionHeaderAdapter
import app.list.adapter.SongAdapter
import app.list.adapter.StorageSummaryAdapter
import app.list.adapter.TextHeaderAdapter
import app.list.adapter.ToggleRowAdapter
import app.media3.TrackModel
import app.media3.TrackRecord
import app.playlist4.MediaItemFactory
import app.playlist4.getSettingsDao
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import com.dormerex.musicplayer.mp3.audio.player.views.faster.FastScrollRecyclerView
import prefs.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.FastScrollListBinding
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.flow.StateFlowHolder
import permission.PermissionChecker
import permission.PermissionUtils

@SuppressLint("NotifyDataSetChanged")
class SongFragment : BaseControllerFragment<HomeViewModel, FastScrollListBinding>(false) {

    /**
     * Holds a copy of the latest query result; refreshSongList checks whether it is empty to
     * decide which state the toggle row shows.
     */
    @JvmField val songList = ArrayList<TrackModel>()


    /**
     * Made on first access by invoking a factory object with this fragment and casting the result;
     * the cast throws if another type comes back.
     */
    val headerAdapter: StorageSummaryAdapter by lazy { app.common.DeferredInit(this, 6).invoke() as StorageSummaryAdapter }

    /** The online songs shown under the playlist_from header (homeItems). */
    val songItems = ArrayList<TrackModel>()

    /**
     * Renders songItems and also receives the current song and playing flag from the playback
     * callbacks below.
     */
    val historyAdapter: SongAdapter by lazy { SongAdapter(requireActivity(), songItems) }

    val playListAdapter: TextHeaderAdapter by lazy { TextHeaderAdapter(requireActivity()) }

    /**
     * Row whose showEmpty and showPermission flags are set only by refreshSongList.
     */
    private val localHistoryAdapter: ToggleRowAdapter by lazy {
        app.callbacks.CallbackAction(this, 4).invoke() as ToggleRowAdapter
    }

    private val playlistAdapter: SelectionHeaderAdapter by lazy {
        app.common.DeferredTask(this, 11).invoke() as SelectionHeaderAdapter
    }

    private val itemList = ArrayList<Any>()

    /**
     * The sort-based query result is submitted here, and it is the last adapter, so local songs
     * appear after all header sections.
     */
    val songAdapter: SongAdapter by lazy { app.common.ThunkFunction0(this, 7).invoke() as SongAdapter }

    /**
     * The collector submits each list to songAdapter; onDestroy cancels its job.
     */
    private val songsState = StateFlowHolder<List<TrackModel>> { songs -> songAdapter.submitList(songs) }

    /**
     * Calls requireContext through scanMedia, so it needs the fragment to be attached.
     */
    override fun initView() {
        scanMedia()
    }

    override fun initData() {

        // The argument order sets the vertical order of sections on screen. Passing the lazy
        // adapters here also creates all of them at this point.
        val concatAdapter = ConcatAdapter(
            this.headerAdapter, this.playlistAdapter, this.historyAdapter,
            this.localHistoryAdapter, this.playListAdapter, this.songAdapter
        )
        viewBind.fastScrollList.adapter = concatAdapter
        viewBind.fastScrollList.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, rows redrawn by notifyDataSetChanged update without change
        // animations.
        viewBind.fastScrollList.itemAnimator = null
        viewBind.fastScrollList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll event is forwarded to historyAdapter.
                historyAdapter.onListScrolled()
            }
        })
        viewBind.fastScrollList.setFastScrollEnabled(true)
        // Tells the RecyclerView that adapter changes do not resize the view itself, so it can
        // skip re-measuring.
        viewBind.fastScrollList.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows bound before they are recycled.
        viewBind.fastScrollList.setItemViewCacheSize(20)

    }

    override fun onTrackItemTransition(track: TrackModel) {
        lifecycleScope.launch {
            // The coroutine can resume after the view is gone; this check skips the update in that
            // case.
            if (isAlive()) {
                historyAdapter.setCurrentSong(track)
            }
        }
    }


    override fun onIsPlayingChanged(isPlaying: Boolean) {
        lifecycleScope.launch {
            if (isAlive()) {
                historyAdapter.setPlaying(isPlaying)
                // With no current session there is no track, so no history is written.
                val track = PlaybackService.sCurrentSession?.let { MediaItemFactory.toTrack(it) }
                track?.let {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The fragment may have detached before the IO task runs; a null context
                        // skips the write.
                        context?.let { context ->
                            // Update the play history of the current track
                            if (context.getSettingsDao().getHistoryById(track.mediaStoreId) == null) {
                                context.getSettingsDao().insert(
                                    TrackRecord(
                                        id = null,
                                        mediaStoreId = track.mediaStoreId,
                                        playCount = 1,
                                        cumulativePlaytime = System.currentTimeMillis(),
                                        cumulativeStartTime = System.currentTimeMillis(),
                                        insertTime = System.currentTimeMillis(),
                                        modifiedTime = System.currentTimeMillis(),
                                        exceptionInfo = "",
                                        localPath = "",
                                        onlineId = "",
                                        lastKnownDiffSample = "",
                                        lastKnownUri = ""
                                    )
                                )
                            } else {
                                // For an existing record, playing calls deleteHistory with the
                                // current time, and pausing calls updateStartTime with it.
                                if (isPlaying)
                                    context.getSettingsDao().deleteHistory(
                                        track.mediaStoreId,
                                        System.currentTimeMillis()
                                    )
                                else {
                                    context.getSettingsDao()
                                        .updateStartTime(track.mediaStoreId, System.currentTimeMillis())
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Start scanning media when the audio permission is granted
     */
    fun scanMedia() {
        val storagePermissions = arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        val context = requireContext()
        val result = PermissionUtils.asArrayList(*storagePermissions)
        if (PermissionChecker.isGranted(context, result)) {
            // Start scanning only when permission is granted
            lifecycleScope.launch {
                val app = MyApp.instance
                // Reuses the shared MediaLibrary, or creates one and stores it, so later calls
                // scan with the same instance.
                val library = MediaLibrary.instance ?: MediaLibrary(app).also { MediaLibrary.instance = it }
                library.scanStorage(
                    forceRescan = false,
                    onComplete = PlayerActionFunction(2)
                )
            }
        }
    }


    /**
     * Refresh the empty and permission state of the song list
     */
    fun refreshSongList() {
        val storagePermissions = arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        val context = requireContext()
        val result = PermissionUtils.asArrayList(*storagePermissions)
        // There are three outcomes: granted with an empty songList shows the empty state, granted
        // with songs shows neither flag, and no permission shows only the permission state.
        if (PermissionChecker.isGranted(context, result)) {
            if (songList.isEmpty()) {
                localHistoryAdapter.showEmpty = true
                localHistoryAdapter.showPermission = false
            } else {
                localHistoryAdapter.showEmpty = false
                localHistoryAdapter.showPermission = false
            }
        } else {
            localHistoryAdapter.showEmpty = false
            localHistoryAdapter.showPermission = true
        }
        // The flags are plain fields, so the adapter is fully refreshed to redraw them.
        localHistoryAdapter.notifyDataSetChanged()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        //render song list
        NumberLiveDataHolder.intLiveData.run {
            // Seeds the sort type from "song_sort_type" (default 0) before observing, so the first
            // query uses the stored order.
            setValue(PreferenceStore.getInt("song_sort_type", 0))
            // switchMap swaps to a new query LiveData whenever the int changes and drops the old
            // one. songList is refilled before refreshSongList runs, so the emptiness check sees
            // the new result.
            switchMap { @Suppress("UNCHECKED_CAST") (SpaceQueryFunction(3).invoke(it) as LiveData<List<TrackModel>>) }.observe(this@SongFragment) { list ->
                songList.clear()
                songList.addAll(list)
                songAdapter.submitList(list)
                // the header (play, shuffle, batch, sort) shows only over a non-empty songList
                playlistAdapter.notifyDataSetChanged()
                refreshSongList()
            }
        }
        viewModel.homeItems.observe(this@SongFragment, Observer(ClickActionHandler(this, 15)))

        viewModel.showLoading.observe(this@SongFragment, Observer(LambdaDispatcher(this, 13)))

    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?): FastScrollListBinding {
        val view = inflater.inflate(R.layout.fast_scroll_list, group, false)
        // Binds the view by hand; a layout without fast_scroll_list throws a NullPointerException
        // naming the missing ID.
        val fastScrollList = ViewBindings.findChildViewById<View>(view, R.id.fast_scroll_list) as FastScrollRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fast_scroll_list)
            )
        // The layout root is cast to ConstraintLayout, so the layout must keep that root type.
        return FastScrollListBinding(view as ConstraintLayout, fastScrollList)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The job is null if no collection ever started, in which case nothing is cancelled.
        songsState.job?.cancel(null)
    }

}
