/*
 * Drives an artist detail screen in the same shape as the album screen, but keyed by artistId.
 * When the extras carry an id, it watches the stored artist row and the view model's artist data.
 * The options sheet, batch screen, image change and rename all rely on artistInfo, which this
 * class only reads. While artistInfo is null, the sheet shows no picture or name, and a picked
 * image is skipped.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dormerex.musicplayer.mp3.audio.player.R
import app.detail.BaseDetailActivity
import app.lyrics2.SongCardHolder
import app.discover.ClickHandler
import events.ArtistInfoHandler
import app.playlist4.getArtistDao
import app.playlist4.getHistoryDao
import app.base.ActionDispatcher as ArtistActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.ArtistModel
import app.ui.UiUtils
import viewmodel.ArtistDetailViewModel

class ArtistDetailActivity : BaseDetailActivity<ArtistDetailViewModel>() {

    companion object {
        const val DEFAULT_SORT = 0
    }

    /**
     * -1 is both the unset marker and the default for a missing extra, so no observers start
     * without a real id.
     */
    var artistId: Long = -1
    @JvmField
    var artistInfo: ArtistModel? = null

    override fun loadFromIntent() {
        intent.extras?.let { bundle ->
            artistId = bundle.getLong("key_artist_id", artistId)
            if (artistId != -1L) {
                getArtistDao(this).observeArtistById(artistId)
                    .observe(this, Observer(ArtistInfoHandler(this, 4)))
                viewModel.apply {
                    musicDao = getHistoryDao(this@ArtistDetailActivity)
                    // This sets the id on the main thread, as LiveData.value requires, after
                    // musicDao is in place.
                    artistIdLiveData.value = artistId
                }
                viewModel.artistLiveData
                    .observe(this, Observer(ClickHandler(this, 1)))
            }
        }
    }

    override fun setMoreClick() {
        // Unlike the album sheet, this passes an avatar drawable and an artist label, besides the
        // picture, name and song count.
        SongCardHolder(
            this, artistInfo?.albumArt, artistInfo?.name,
            getString(R.string.n_songs, items.size.toString()),
            R.drawable.ic_avatar,
            R.string.artist,
            ArtistActions(this, 4)
        ).apply {
            binding.row4.visibility = View.VISIBLE
            binding.row1.visibility = View.VISIBLE
        }.show()
    }

    override fun setupEvents() {
        // Uses the same two keys as the album screen but a different type code, so the batch
        // screen can tell the two callers apart.
        startActivity(
            Intent(this@ArtistDetailActivity, BatchOperateActivity::class.java).putExtras(
                bundleOf(
                    "&X%8(hnz" to 10,
                    "KHGbWl5+" to artistId
                )
            )
        )
    }

    override fun loadContent() {
    }

    override fun setOnImagePickResult(path: String) {
        // Inside apply, this@apply is the artist model, so the row that is written already holds
        // the new albumArt path.
        artistInfo?.apply {
            albumArt = path
            lifecycleScope.launch {
                // The DAO write runs on IO; the toast follows on the main thread, and only after
                // the write finishes.
                withContext(Dispatchers.IO) {
                    getArtistDao(this@ArtistDetailActivity).insertArtist(this@apply)
                }
                UiUtils.showToastRes(R.string.successfully, this@ArtistDetailActivity)
            }
        }
    }

    // Stores the artist and the given name off the main thread, then confirms with a toast
    suspend fun saveArtistName(artist: ArtistModel, name: String) {
        // Both IO writes complete before the toast; a failure in either propagates out and skips
        // the confirmation.
        withContext(Dispatchers.IO) {
            getArtistDao(this@ArtistDetailActivity).insertArtist(artist)
            getHistoryDao(this@ArtistDetailActivity).updateArtistName(artist.id, name)
        }
        UiUtils.showToastRes(R.string.successfully, this@ArtistDetailActivity)
    }
}
