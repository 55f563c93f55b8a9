/*
 * Shows a classical-music song list chosen by an integer type from the launching intent. initData
 * reads that type and asks the view model to load either every classic song or one category.
 * initViews uses the same type to pick the header title and to decide which adapters to append to
 * the list's ConcatAdapter. Each songsLiveData emission runs loadSongs, which replaces songs with
 * matching history entries on the IO dispatcher, sorts them, inserts two placeholder rows, refills
 * songList and notifies trackAdapter2.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others

import app.list.adapter.SongAdapter
import app.list.adapter.TextHeaderAdapter
import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.dormerex.musicplayer.mp3.audio.player.R
import app.common.DeferredTask
import app.detail.BaseDetailActivity
import folder.ListItem
import app.playlist4.getHistoryDao
import helper.insertItemAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.TrackModel
import app.playlist3.OnlineSong
import app.playlist3.PlaylistItemMapper
import app.playlist2.ClassicPlaylistViewModel

@SuppressLint("NotifyDataSetChanged")
class ClassicPlaylistDetailActivity :
    BaseDetailActivity<ClassicPlaylistViewModel>() {

    companion object {

        const val DEFAULT_TYPE = 0
        const val state = 0
    }

    /**
     * Stays 0, meaning all classic songs, when the intent lacks the extra; initData sets it and
     * initViews reads it for the title and the header decision.
     */
    private var playlistType = DEFAULT_TYPE
    /**
     * Lazy, so it is built when initViews appends it for the default type or when loadSongs
     * updates it, whichever comes first.
     */
    private val headerAdapter2 by lazy {
        TextHeaderAdapter(this).apply { showButton = true }
    }

    /**
     * Refilled in place by loadSongs rather than replaced, so every holder of this reference sees
     * the new rows.
     */
    @JvmField val songList = arrayListOf<ListItem>()
    private val trackAdapter2 by lazy { DeferredTask(this, 5).invoke() as SongAdapter }

    override fun getPageName(): String = ""

    override fun initData() {
        super.initData()
        // A missing extra keeps the current value.
        playlistType = intent.getIntExtra("k6OR_#qu", playlistType)
        // Type 0 loads every classic song; any other value is passed to loadClassicSongs as a
        // category.
        when (playlistType) {
            DEFAULT_TYPE -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadAllClassicSongs()
                }
            }

            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadClassicSongs(playlistType)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        bindHeader(R.drawable.ic_listenup, false)
        // Types outside 0–4 get an empty title.
        val headerText = when (playlistType) {
            0 -> getString(R.string.classical)
            1 -> getString(R.string.baroque)
            2 -> getString(R.string.romantic)
            3 -> getString(R.string.modern)
            4 -> getString(R.string.medium_ages)
            else -> ""
        }
        binding.artistText.setText(headerText)

        val footerAdapter = binding.songList.adapter
        // Adapters are appended only when the list already uses a ConcatAdapter; the header is
        // added first, so it sits above the songs.
        if (footerAdapter is ConcatAdapter) {
            if (playlistType == DEFAULT_TYPE) {
                footerAdapter.addAdapter(headerAdapter2)
            }
            footerAdapter.addAdapter(trackAdapter2)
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
        // Each emission launches its own coroutine on the activity lifecycle, so a newer list can
        // start loading before an earlier one finishes.
        viewModel.songsLiveData.observe(this) { songs ->
            lifecycleScope.launch {
                loadSongs(songs)
            }
        }
    }

    private suspend fun loadSongs(songs: List<OnlineSong>) {
        // The count is of incoming songs, before placeholder rows are added.
        val fullTitle = getString(R.string.songs_with_count, songs.size.toString())
        setTitle(fullTitle)

        val mappedList = withContext(Dispatchers.IO) {
            val result = ArrayList<ListItem>()

            // An empty song list skips the history query and yields an empty result.
            if (songs.isNotEmpty()) {
                // Both sides are trimmed and lowercased, so a history title "  Moonlight " matches
                // "moonlight"; for duplicate titles associateBy keeps the last entry.
                val historyMap =
                    getHistoryDao(this@ClassicPlaylistDetailActivity).getAll()
                        .associateBy { it.title.trim().lowercase() }

                result.addAll(
                    songs.map { onlineSong ->
                        val key = onlineSong.getSong().trim().lowercase()
                        // A history entry takes the song's place when titles match, otherwise a
                        // new track is mapped; sortedBy is stable, so equal viewTypes keep their
                        // incoming order.
                        historyMap[key] ?: PlaylistItemMapper.toTrack(onlineSong)
                    }.sortedBy { it.viewType }
                )
            }

            result
        }
        headerAdapter2.showButton = true
        headerAdapter2.text = ""
        headerAdapter2.notifyDataSetChanged()

        // Native ad placeholder rows
        var updatedList: List<ListItem> = mappedList
        // The index depends on items.size from the base activity: with 0 items the first
        // placeholder goes at index 4, with 4 or more none is inserted.
        val adCountFirst = 4 - items.size
        if (adCountFirst > 0) {
            val adItem = TrackModel(
                0L, 0L, "", "", "", 0, "", "", "", 0, null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
                System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", ""
            ).apply {
                viewType = 1
                tag = "subpage_list_native"
                iconRes = R.drawable.ads_placement
            }
            updatedList = updatedList.insertItemAt(adItem, adCountFirst)
        }

        // Applied to the list that already holds the first placeholder; with 0 items it goes at
        // index 15, with 15 or more it is skipped.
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
            updatedList = updatedList.insertItemAt(adItem, adCountSecond)
        }
        songList.clear()
        songList.addAll(updatedList)
        trackAdapter2.notifyDataSetChanged()
        // The empty view shows only when both the base items and songList are empty.
        setEmptyVisible(items.isEmpty() && songList.isEmpty())
    }
}
