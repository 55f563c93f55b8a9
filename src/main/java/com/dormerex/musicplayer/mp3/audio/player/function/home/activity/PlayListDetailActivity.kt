/*
 * Shows one playlist's songs on a detail screen built on BaseDetailActivity. initData reads the
 * playlist id from the intent, marks ids 1, 2 and 3 as not editable, and subscribes to LiveData
 * from the DAOs, choosing the source by id. The suspend helpers fetch tracks on Dispatchers.IO,
 * then, back on the caller's context, update the title and call showSongs, which picks a header
 * cover and writes it back when it changed. isCanEdit, set in initData, drives the three
 * overridden display flags. The cover, delete and save-to-list actions use the playlist field and
 * do nothing when it is null.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.actions.UiActionHandler
import app.callback.CallbackDispatcher
import app.common.ActionDispatcher
import app.detail.BaseDetailActivity
import app.library.SongListHelper
import app.lyrics2.SongCardHolder
import app.media3.PlayListModel
import app.media3.TrackModel
import app.playlist4.getSongDao
import app.playlist4.getSettingsDao
import app.playlist4.getPlaylistDao
import app.playlist4.getHistoryDao
import app.playlist4.getSongsByIds
import app.ui.UiUtils
import app.ui.base.StatusViewModel
import app.ui.callback.LayoutManagerProvider
import app.ui.callback.LazyProvider
import app.ui.callback.ScreenEventHandler
import app.ui.callback.UiEventHandler
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.os.bundleOf

/**
 * PlayList 详情页
 */
class PlayListDetailActivity : BaseDetailActivity<StatusViewModel>() {

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }

    // 播放列表数据
    var playlistId: Long = -1

    /**
     * Stays null until assigned from outside this class; while it is null, onImagePicked and
     * deleteAndFinish skip their writes, and the header gets null cover and title.
     */
    var playlist: PlayListModel? = null
    var isCanEdit: Boolean = true

    /**
     * 图片选择完成回调（重写基类方法）
     *
     * @param imagePath 新封面路径
     */
    override fun onImagePicked(imagePath: String) {
        // The cover is written on IO, and the toast is shown only after that write returns, on the
        // lifecycle scope's main context.
        playlist?.let { pl ->
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    getSongDao(this@PlayListDetailActivity).updateCover(pl.id, imagePath)
                }
                UiUtils.showToastRes(R.string.saved_successfully, this@PlayListDetailActivity)
            }
        }
    }

    /**
     * Starts BatchOperateActivity with the code 7 and the current playlist id, which is null when
     * playlist is unset.
     */
    override fun loadContent() {
        startActivity(
            Intent(this, BatchOperateActivity::class.java).putExtras(
                bundleOf(
                    "&X%8(hnz" to 7,
                    "KHGbWl5+" to playlist?.id
                )
            )
        )
    }

    override fun observeData() {
        // Builds the header card from the playlist's cover, its title and the current item count,
        // shows rows 4, 1 and 2, and attaches the two click handlers before show() is called.
        SongCardHolder(
            this,
            playlist?.coverArt,
            playlist?.title,
            getString(R.string.temp, items.size.toString()),
            ActionDispatcher(this@PlayListDetailActivity, 5)
        ).apply {
            binding.row4.setVisibility(View.VISIBLE)
            binding.row1.setVisibility(View.VISIBLE)
            onPrimaryClick = LazyProvider(this@PlayListDetailActivity, 1)
            onSecondaryClick = LayoutManagerProvider(this@PlayListDetailActivity, 2)
            binding.row2.setVisibility(View.VISIBLE)
            show()
        }
    }

    /**
     * Same launch as loadContent but with the code 11.
     */
    override fun setupEvents() {
        startActivity(
            Intent(this, BatchOperateActivity::class.java).putExtras(
                bundleOf(
                    "&X%8(hnz" to 11,
                    "KHGbWl5+" to playlist?.id
                )
            )
        )
    }

    /**
     * These three flags all mirror isCanEdit, so the built-in lists 1, 2 and 3 get none of the
     * extra adapter, ad divider or banner ad.
     */
    override val isUseExtraAdapter: Boolean
        get() = isCanEdit

    override val isShowAdDivider: Boolean
        get() = isCanEdit

    override val isShowBannerAd: Boolean
        get() = isCanEdit

    override fun initData() {
        intent.getExtras()?.let { data ->
            playlistId = data.getLong("key_playlist_id", -1)
            // -1 is the default when the extra is missing, and in that case nothing is observed.
            if (playlistId != -1L) {
                // 内置列表（1、2、3）不可编辑
                if (playlistId == 1L
                    || playlistId == 3L
                    || playlistId == 2L
                ) {
                    isCanEdit = false
                }

                // 根据类型加载歌曲
                getSongDao(this).observePlaylist(playlistId)
                    .observe(this, UiEventHandler(this, 5))

                // For example, id 2 sets isCanEdit to false, observes the playlist through the
                // song DAO, and also observes the history DAO through ScreenEventHandler. Id 1
                // falls through to the playlist-tracks branch.
                when {
                    playlistId == 2L -> getHistoryDao(this).observeAll()
                        .observe(this, ScreenEventHandler(this, 4))

                    playlistId == 3L -> getSettingsDao(this).observeAll()
                        .observe(this, UiActionHandler(this, 5))

                    else -> getPlaylistDao(this).observePlaylistTracks(playlistId)
                        .observe(this, CallbackDispatcher(this, 6))
                }
            }
        }
    }

    /**
     * 对 id 去重后查询歌曲，并刷新标题与列表
     */
    suspend fun loadSongList(keys: List<Long>, activity: PlayListDetailActivity) {
        // Duplicates are removed before the query, so [5, 5, 7] becomes [5, 7], and the count in
        // the title reflects unique songs.
        val ids = keys.distinct()
        val songs: List<TrackModel> = withContext(Dispatchers.IO) {
            getSongsByIds(
                ids,
                SongListHelper(MyApp.instance).toSongs(ids)
            )
        }
        activity.setTitle(activity.getString(R.string.temp, songs.size.toString()))
        activity.showSongs(songs)
    }

    /**
     * 重新读取当前播放列表的歌曲，并刷新标题与列表
     */
    suspend fun reloadSongs(activity: PlayListDetailActivity) {
        val songs: List<TrackModel> = withContext(Dispatchers.IO) {
            // The ids are read inside the IO block, so both the DAO read and the song lookup stay
            // off the main thread.
            val trackIds = getPlaylistDao(activity).loadTracks(activity.playlistId)
            getSongsByIds(
                trackIds,
                SongListHelper(
                    MyApp.instance
                ).toSongs(trackIds)
            )
        }
        activity.setTitle(activity.getString(R.string.temp, songs.size.toString()))
        activity.showSongs(songs)
    }

    fun showSongs(songs: List<TrackModel>) {
        // The list is replaced before the cover is chosen, so the header follows the same songs
        // that are shown.
        setTracks(songs, true)

        var cover: String? = null
        val currentCover = playlist?.coverArt

        // 手动设置过封面时沿用，否则取第一首有封面的歌曲
        if (currentCover != null && currentCover.length > 0 && playlist != null && playlist!!.manualUpdateCover == 1) {
            cover = currentCover
        } else {
            for (song in songs) {
                if (song.coverArt.length > 0) {
                    cover = song.coverArt
                    break
                }
            }
        }

        // 设置精美的卡片头部
        bindHeader(cover)

        // Sync cover to playlist if changed
        val newCover = cover
        lifecycleScope.launch(Dispatchers.IO) {
            if (currentCover != newCover && newCover != null) {
                getSongDao(this@PlayListDetailActivity).rename(playlistId, newCover)
            }
        }
    }

    /**
     * 保存播放列表后提示
     */
    suspend fun saveAndToast(activity: PlayListDetailActivity, newPlaylist: PlayListModel) {
        withContext(Dispatchers.IO) {
            getSongDao(activity)
                .insertPlaylist(newPlaylist)
        }
        // The toast appears only after the insert has returned from IO.
        UiUtils.showToastRes(R.string.saved_successfully, activity)
    }

    /**
     * 删除当前播放列表后关闭页面
     */
    suspend fun deleteAndFinish(activity: PlayListDetailActivity) {
        withContext(Dispatchers.IO) {
            activity.playlist?.let {
                getSongDao(activity)
                    .deletePlaylists(listOf<PlayListModel?>(it))
            }
        }
        // The page closes even when playlist is null and no deletion took place.
        activity.finish()
    }

    /**
     * [deleteAndFinish] in the launchable form SwitchAction kind 3 starts in this page's lifecycle
     * scope (the page, no parent continuation).
     */
    class FinishTask(
        private val activity: PlayListDetailActivity,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * The completion argument is ignored. Invoking the task just runs deleteAndFinish on the
         * captured activity, so it deletes the playlist and then closes the page.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            activity.deleteAndFinish(activity)
        }
    }
}
