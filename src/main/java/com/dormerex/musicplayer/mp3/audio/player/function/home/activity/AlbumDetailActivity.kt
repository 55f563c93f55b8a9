/*
 * Drives an album detail screen. loadFromIntent reads the album id from the intent extras and, if
 * one is there, watches the stored album record and the view model's album data for the lifetime
 * of this activity. The options sheet, the batch-operation screen, cover replacement and renaming
 * all act on albumId and albumInfo. albumInfo is only read in this class, so until it is filled
 * the sheet gets a null cover and title, and a picked image has no effect.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import app.actions.UiActionHandler
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.callback.ScreenEventHandler
import app.ui.callback.UiEventHandler
import com.dormerex.musicplayer.mp3.audio.player.R
import app.detail.BaseDetailActivity
import app.lyrics2.SongCardHolder
import app.playlist4.getAlbumDao
import app.playlist4.getHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.AlbumModel
import app.ui.UiUtils
import viewmodel.AlbumDetailViewModel

class AlbumDetailActivity : BaseDetailActivity<AlbumDetailViewModel>() {

    companion object {
        const val DEFAULT_SORT = 0
    }

    /**
     * -1 means "no album". It is also the fallback when the extras lack the key, so a missing id
     * skips all observation.
     */
    var albumId: Long = -1
    var albumInfo: AlbumModel? = null

    override fun loadFromIntent() {
        intent.extras?.let { bundle ->
            albumId = bundle.getLong("key_album_id", albumId)
            if (albumId != -1L) {
                // Both observers are bound to this activity, so they stop receiving updates once
                // it is destroyed.
                getAlbumDao(this).observePlaylistById(albumId)
                    .observe(this, Observer(UiEventHandler(this, 3)))
                viewModel.apply {
                    musicDao = getHistoryDao(this@AlbumDetailActivity)
                    // LiveData.value must be set on the main thread. Setting it here passes the id
                    // into the view model after its DAO is assigned.
                    albumIdLiveData.value = albumId
                }
                viewModel.albumLiveData
                    .observe(this, Observer(ScreenEventHandler(this, 3)))
            }
        }
    }

    override fun setMoreClick() {
        SongCardHolder(
            this, albumInfo?.coverArt, albumInfo?.title,
            getString(R.string.n_songs, items.size.toString()),
            UiActionHandler(this, 3)
        ).apply {
            binding.row4.visibility = View.VISIBLE
            binding.row1.visibility = View.VISIBLE
        }.show()
    }

    override fun setupEvents() {
        // Hands the batch screen a type code and the album id under two fixed keys. The receiving
        // activity must read these same keys.
        startActivity(
            Intent(this@AlbumDetailActivity, BatchOperateActivity::class.java).putExtras(
                bundleOf(
                    "&X%8(hnz" to 9,
                    "KHGbWl5+" to albumId
                )
            )
        )
    }

    override fun loadContent() {
    }

    override fun setOnImagePickResult(path: String) {
        // The cover path is changed on the in-memory model first, so the saved row carries the new
        // path.
        albumInfo?.let {
            it.coverArt = path
            // lifecycleScope runs on the main thread, so the toast can show once the IO write
            // returns. The job is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    getAlbumDao(this@AlbumDetailActivity).insertPlaylist(it)
                }
                UiUtils.showToastRes(R.string.successfully, this@AlbumDetailActivity)
            }
        }
    }

    // Stores the album and the given name off the main thread, then confirms with a toast
    suspend fun saveAlbumName(album: AlbumModel, name: String) {
        // Both writes share one IO block. If either throws, the exception reaches the caller and
        // no toast is shown.
        withContext(Dispatchers.IO) {
            getAlbumDao(this@AlbumDetailActivity).insertPlaylist(album)
            getHistoryDao(this@AlbumDetailActivity).updateAlbumName(album.id, name)
        }
        UiUtils.showToastRes(R.string.successfully, this@AlbumDetailActivity)
    }
}
