/*
 * Shows today's cached songs and, when there are fewer than 30, asks the view model for the
 * shortfall and appends a second header and song list below them. initData reads the launch extras
 * first. initView then loads the cached list on the IO dispatcher, fills the header and track
 * list, and can start playback at the requested song. observeData2 keeps songList in step with
 * viewModel.status, so the appended adapter redraws whenever loaded songs arrive. Public
 * properties expose both lists, both adapters and the pending song fields.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others

import app.list.adapter.SongAdapter
import app.list.adapter.TextHeaderAdapter
import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.dormerex.musicplayer.mp3.audio.player.R
import app.callbacks.SwitchAction
import app.detail.BaseDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.SongCache
import app.media3.TrackModel
import playlist.TodayPlaylistViewModel

/**
 * Today's Playlist Detail Activity
 * Shows today's playlist; when it has fewer than 30 songs, more are loaded to fill it up.
 */
@SuppressLint("NotifyDataSetChanged")
class TodayPlaylistDetailActivity : BaseDetailActivity<TodayPlaylistViewModel>() {

    companion object

    /**
     * It is lazy, so it is built on first use after the activity exists, and it is added to the
     * ConcatAdapter only when fill-up loading starts.
     */
    private val decoration: TextHeaderAdapter by lazy { TextHeaderAdapter(this) }

    /**
     * This is the backing list for onlineSongs, and each status emission replaces its contents.
     */
    private val songList = ArrayList<TrackModel>()

    /**
     * The as cast throws on first access if invoke() returns anything other than a SongAdapter.
     */
    private val scrollListener: SongAdapter by lazy { SwitchAction(this, 4).invoke() as SongAdapter }

    private var autoPlay = false

    /**
     * It stays -1 when the extra is absent, and then initView falls back to index 0 unless a song
     * has mediaStoreId -1.
     */
    private var songId = -1L

    private var musicId = ""

    private var musicName = ""

    private var musicCover = ""

    /** The header over the loaded songs (app.base.ActionDispatcher2 kind 7 fills it; BaseDetailActivity.headerAdapter is the cover header). */
    val songsHeader: Lazy<TextHeaderAdapter> get() = lazyOf(decoration)

    /** Today's cached songs, shown first. */
    val localSongs = ArrayList<TrackModel>()

    /** The songs loaded to fill the playlist up: the list under [songAdapter]. */
    val onlineSongs: ArrayList<TrackModel> get() = songList

    /**
     * lazyOf wraps the existing adapter, so reading this property forces scrollListener to be
     * created.
     */
    val songAdapter: Lazy<SongAdapter> get() = lazyOf(scrollListener)

    /** The song the screen was opened for (extras autoPlay, musicId, musicName, musicCover), played once. */
    var pendingPlay: Boolean
        get() = autoPlay
        set(value) { autoPlay = value }
    val pendingSongKey: String get() = musicId
    val pendingSongName: String get() = musicName
    val pendingSongSource: String get() = musicCover

    /** Shows the empty view when neither list holds a song. */
    fun showEmpty(empty: Boolean) {
        viewBinding.controlsLayout.visibility = if (empty) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Plays just this one song, starting at position 0.
     */
    fun playSong(song: TrackModel) = playTracks(listOf(song), 0, 0L)

    override fun showAdDivider(): Boolean = false

    override fun loadContent() {
    }

    override fun observeData() {
    }

    override fun setupEvents() {
    }

    override fun showBannerAd(): Boolean = false

    override fun observeData2() {
        super.observeData2()

        // Songs loaded to fill up the playlist
        viewModel.status.observe(this) { songs ->
            songList.clear()
            songList.addAll(songs)
            scrollListener.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // With no extras, every field keeps its default, so autoPlay stays false.
        val extras = intent.extras ?: return
        // Each default is the field's current value.
        autoPlay = extras.getBoolean("autoPlay", autoPlay)
        songId = extras.getLong("songId", songId)
        musicId = extras.getString("musicId", musicId)
        musicName = extras.getString("musicName", musicName)
        musicCover = extras.getString("musicCover", musicCover)
    }

    override fun initView() {
        super.initView()
        // The coroutine runs on the main thread; only the cache read moves to IO, so the UI calls
        // after it run on main.
        lifecycleScope.launch {
            val songs = withContext(Dispatchers.IO) {
                SongCache.getTodayPlaylist()
            }
            localSongs.clear()
            localSongs.addAll(songs)

            bindHeader(
                headerImageResId = R.mipmap.music_today_listening_what,
                showAddButton = false
            )
            setHeader(
                getString(R.string.today_playlist_title),
                getString(R.string.today_playlist_subtitle, "30")
            )
            setTracks(songs, false)
            if (autoPlay && songs.isNotEmpty()) {
                // autoPlay is cleared before playing, so the launch request plays only once.
                autoPlay = false
                val index = songs
                    .indexOfFirst { it.mediaStoreId.toLong() == songId }
                    .coerceAtLeast(0)
                playTracks(songs, index, 0L)
            }
            // For example, 12 cached songs gives remaining 18; 30 or more gives 0 or less, and
            // nothing is loaded.
            val remaining = 30 - songs.size
            if (remaining > 0) {
                (viewBinding.songList.adapter as? ConcatAdapter)?.let { adapter ->
                    viewModel.loadMoreSongs(remaining)
                    adapter.addAdapter(decoration)
                    // It is added after its header, so the loaded songs appear beneath it, after
                    // the adapters already present.
                    adapter.addAdapter(scrollListener)
                }
            }
        }
    }
}
