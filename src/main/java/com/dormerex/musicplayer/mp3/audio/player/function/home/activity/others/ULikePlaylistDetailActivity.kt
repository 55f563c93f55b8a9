/*
 * Shows the result of SongCache.collectRecentSongs(10) as a playlist. The list is read on the IO
 * dispatcher inside initData, then the header image, title and subtitle are set and the tracks are
 * bound.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others

import androidx.lifecycle.lifecycleScope
import com.dormerex.musicplayer.mp3.audio.player.R
import app.detail.BaseDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.SongCache
import app.ui.base.StatusViewModel

class ULikePlaylistDetailActivity : BaseDetailActivity<StatusViewModel>() {

    override fun showAdDivider(): Boolean = false

    override fun loadContent() {
    }

    override fun observeData() {
    }

    override fun setupEvents() {
    }

    override fun showBannerAd(): Boolean = false

    override fun initData() {
        lifecycleScope.launch {
            val recentSongs = withContext(Dispatchers.IO) {
                SongCache.collectRecentSongs(10)
            }

            bindHeader(
                headerImageResId = R.mipmap.music_u_like_header,
                showAddButton = false
            )
            setHeader(
                getString(R.string.ulike_playlist_title),
                getString(R.string.today_playlist_subtitle, recentSongs.size.toString())
            )
            setTracks(recentSongs, true)
        }
    }
}
