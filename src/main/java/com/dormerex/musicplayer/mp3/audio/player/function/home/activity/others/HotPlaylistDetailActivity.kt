/*
 * Shows a "hot songs" list for the current language, loaded either from the view model or from a
 * stored cache. initData chooses the source from the intent's "from" extra, and both paths end up
 * in songsLiveData. bindObservers sends each emission to loadTracks, which swaps in matching
 * history entries on the IO dispatcher, sorts them, inserts two placeholder rows and refills
 * songList. trackAdapter3 is built over that same songList and is told to refresh afterwards.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others

import app.list.adapter.SongAdapter
import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.dormerex.musicplayer.mp3.audio.player.R
import app.detail.BaseDetailActivity
import app.discover.ClickHandler
import folder.ListItem
import app.playlist4.getHistoryDao
import helper.insertItemAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.library.LanguageUtils
import app.media3.TrackModel
import app.playlist3.OnlineSong
import app.playlist3.PlaylistItemMapper
import app.playlist2.HotPlaylistViewModel
import app.util.AnalyticsLogger
import app.util.SongCache

@SuppressLint("NotifyDataSetChanged")
class HotPlaylistDetailActivity :
    BaseDetailActivity<HotPlaylistViewModel>() {

    /**
     * Passed to trackAdapter3 by reference through the cast, so loadTracks must mutate it in place
     * rather than reassign it.
     */
    val songList = arrayListOf<ListItem>()
    /**
     * Lazy, so it is built when initViews appends it; row clicks go to ClickHandler.
     */
    private val trackAdapter3 by lazy {
        SongAdapter(
            this@HotPlaylistDetailActivity,
            songList as List<TrackModel>,
        ).apply { onPositionSelected = ClickHandler(this@HotPlaylistDetailActivity, 3) }
    }

    override fun showBannerAd(): Boolean = false
    override fun showAdDivider(): Boolean = false

    override fun initData() {
        super.initData()
        // Only "deeplink" triggers loadHotSongs; any other value, including null, shows the cached
        // list.
        val from = intent.getStringExtra("from")
        AnalyticsLogger.logRemoteEvent("langhot_detail_show", from)
        if (from == "deeplink") {
            viewModel.viewModelScope.launch {
                viewModel.loadHotSongs()
            }
        } else {
            // A missing config or list becomes an empty list; LiveData replays its latest value,
            // so the observer still receives it if it is attached later.
            viewModel.songsLiveData.setValue(SongCache.getStoredConfig()?.getMusicList().orEmpty())
        }
    }

    override fun initViews() {
        super.initViews()
        bindHeader(R.drawable.default_song_cover, false)
        // The header names the current language through the hot_song_top format string.
        binding.artistText.setText(getString(R.string.hot_song_top, LanguageUtils.getLanguageName()))
        val footerAdapter = binding.songList.adapter
        // Nothing is appended if the base list is not a ConcatAdapter.
        if (footerAdapter is ConcatAdapter) {
            footerAdapter.addAdapter(trackAdapter3)
        }
    }

    override fun setupEvents() {
    }

    override fun loadContent() {
    }

    override fun observeData() {

    }

    override fun bindObservers() {
        super.bindObservers()
        // Each emission starts a separate coroutine, so overlapping loads are possible.
        viewModel.songsLiveData.observe(this) { songs ->
            lifecycleScope.launch {
                loadTracks(songs)
            }
        }
    }

    private suspend fun loadTracks(songs: List<OnlineSong>) {
        setTitle(getString(R.string.songs_with_count, songs.size.toString()))
        val mappedList = withContext(Dispatchers.IO) {
            val result = ArrayList<ListItem>()
            // An empty list skips the history query entirely.
            if (songs.isNotEmpty()) {
                // Titles are trimmed and lowercased on both sides; duplicate history titles
                // resolve to the last entry.
                val historyMap =
                    getHistoryDao(this@HotPlaylistDetailActivity).getAll()
                        .associateBy { it.title.trim().lowercase() }

                result.addAll(
                    songs.map { onlineSong ->
                        val key = onlineSong.getSong().trim().lowercase()
                        // A matching history entry is used as-is, otherwise the song is mapped to
                        // a new track; the stable sort keeps incoming order within each viewType.
                        historyMap[key] ?: PlaylistItemMapper.toTrack(onlineSong)
                    }.sortedBy { it.viewType }
                )
            }
            result
        }

        // Native ad placeholder rows
        var updatedList: List<ListItem> = mappedList
        // With 0 base items the first placeholder goes at index 4; with 4 or more items it is
        // skipped.
        val adCountFirst = 4 - items.size
        if (adCountFirst > 0) {
            val adItem =
                TrackModel(
                    0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
                    System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
                ).apply {
                    viewType = 1
                    tag = "subpage_list_native"
                    iconRes = R.drawable.ads_placement
                }
            updatedList = updatedList.insertItemAt(
                adItem, adCountFirst
            )
        }
        // Counted against the list that already holds the first placeholder; with 0 items it lands
        // at index 15.
        val adCountSecond = 15 - items.size
        if (adCountSecond > 0) {
            val adItem = TrackModel(
                0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
                System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
            ).apply {
                viewType = 1
                tag = "subpage_list_native2"
                iconRes = R.drawable.ads_placement
            }
            updatedList =
                updatedList.insertItemAt(
                    adItem,
                    adCountSecond
                )
        }
        songList.clear()
        songList.addAll(updatedList)
        trackAdapter3.notifyDataSetChanged()
        // The empty view shows only when both the base items and songList are empty.
        setEmptyVisible(items.isEmpty() && songList.isEmpty())
    }
}
