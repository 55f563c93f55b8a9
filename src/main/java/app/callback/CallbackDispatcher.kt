/*
 * Routes one Function1 entry point to many unrelated UI, playback and database actions, choosing
 * the branch by the integer type fixed at construction. Each branch casts target to the object it
 * works on (an activity, fragment, dialog, view model, helper, String or ConditionVariable) and
 * casts p1 to the argument it expects. A mismatched target, type and argument therefore fails with
 * ClassCastException only when invoke runs. Type 15 returns the AlbumModel it read, or null, and
 * type 1 returns whatever the observe call yields; every other branch returns Unit. Any type value
 * not listed, negatives included, falls through to the else branch.
 */
package app.callback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.ConditionVariable
import android.view.View

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y0_2

import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.AlbumDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerIgnoreFolderActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongModifyActivity
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.setting.LanguageActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity

import app.ui.list.SingleChoiceAdapter

import java.io.File
import java.util.concurrent.Future

import app.library.LanguageOption
import app.library.LanguageUtils
import app.library.RoomHelper
import app.util.AudioCompressor
import app.db.CursorUtil
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import app.data.dao.DatabaseAccess
import app.playlist3.BatchData
import app.media3.AlbumModel
import app.media3.TrackModel
import app.lyrics2.LyricsDialog
import app.lyrics2.LyricsInitLoader
import app.callback.SongListHost as PlaylistListener
import app.lyrics2.SongOperateDialog
import app.lyrics2.SongQueueDialog
import app.folder.PlaylistFragment as FolderActions
import app.folder.FolderFragment
import app.folder.initPlaylist
import app.media3.PlayListModel
import app.detail.BaseDetailActivity
import app.playlist2.ClassicPlaylistViewModel
import app.playlist2.ClassicSongsQuery
import app.player.vm.PlaybackViewModel
import app.ui.dialog.ConfirmDialog
import app.controller.base.BaseControllerActivity
import prefs.PreferenceStore
import app.random.RandomSource
import androidx.core.os.bundleOf
import app.home.SettingFragment
import app.edit.ArtistActions
import app.discover.SecondaryProviderLambda

/**
 * 按 type 分派的 Function1 回调实现
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val type: Int) : Function1<Any?, Any?> {

    /**
     * Casts to generic types such as List<TrackModel>, Map<Int, String> or a suspend lambda are
     * not checked at runtime, so a wrong element type only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (type) {

        0 -> {
            // Type 0 only opens the ConditionVariable, which releases any thread blocked on it; p1
            // must still be a non-null Boolean or the cast throws.
            val staticFrame = p1 as Boolean
            val cv = target as ConditionVariable
            cv.open()
            Unit
        }

        1 -> {
            val track = p1 as Long
            val playbackVM = target as PlaybackViewModel
            // If the view model has no player, the safe call skips the observe and invoke returns
            // null.
            playbackVM.player?.observeTrackByMediaStoreId(track)
        }

        2 -> {
            // 切换语言
            val world = p1 as View
            val activity = target as LanguageActivity
            // The flag is only ever raised here, never cleared.
            if (!activity.isLanguageChanged) activity.isLanguageChanged = true

            // 获取选中的语言代码
            val adapter = activity.adapter
            // A null adapter makes selected null, so the code falls back to "en"; an out-of-range
            // selectedPosition throws instead of falling back.
            val selected = adapter?.let { it.items[it.selectedPosition] as LanguageOption? }
            val langCode = selected?.code ?: "en"
            // The preference write happens before the LiveData post below, so it is already stored
            // when the change is announced.
            PreferenceStore.putString("Rr1ELHJf1R", langCode)

            // 通知语言已变更
            LanguageUtils.languageChanged.postValue(true)

            // 启动 MainActivity 并清栈
            try {
                // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, and
                // CLEAR_TASK together with NEW_TASK removes the existing task, so MainActivity
                // starts fresh rather than reusing an old instance.
                activity.applicationContext?.let { ctx ->
                    ctx.startActivity(
                        Intent(ctx, MainActivity::class.java).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                    )
                }
            } catch (t: Throwable) {
                // A failed launch is only logged; the activity still finishes below.
                t.printStackTrace()
            }
            // finish runs whether or not the restart succeeded.
            activity.finish()
            Unit
        }

        3 -> {
            // 取消压缩：停止转换，清理临时文件
            val outputPath = p1 as String?
            val converter = AudioCompressor.converter
            if (converter != null) {
                val key = AudioCompressor.outputName
                // The in-flight job is found by the current outputName key, and cancel(true)
                // interrupts it; jobs that are already done or cancelled are left alone.
                val future = converter.futures[key] as Future<*>?
                if (future != null && !future.isCancelled && !future.isDone) {
                    future.cancel(true)
                }
            }
            // shutdownNow also stops queued tasks, and afterwards the executor rejects new ones,
            // so later compressions need a new executor.
            AudioCompressor.converter?.executor?.shutdownNow()
            if (outputPath != null) {
                // The partial output is removed only when a path was given and the file exists;
                // the result of delete is ignored.
                File(outputPath).let { if (it.exists()) it.delete() }
            }
            Unit
        }

        4 -> {
            val coverPath = p1 as String
            val activity = target as AlbumDetailActivity
            val album = activity.albumInfo
            // When albumInfo is null, neither the model nor the activity is updated.
            if (album != null) {
                album.coverArt = coverPath
                activity.setOnImagePickResult(coverPath)
            }
            Unit
        }

        5 -> {
            // 批量操作 — 将每首歌曲包装为单曲列表项
            val selectedSongs = p1 as List<*>
            // Each track becomes its own BatchData with a one-element songList, so three selected
            // tracks give three rows.
            val songs = selectedSongs.map { trackObj ->
                val track = trackObj as TrackModel
                BatchData(
                    mediaStoreId = track.mediaStoreId,
                    songList = listOf(track),
                    title = track.title,
                    res = track.artist,
                    coverArt = track.coverArt
                )
            }
            val batchActivity = target as BatchOperateActivity
            // The contents are replaced in place with clear and addAll, so the list object itself
            // stays the same.
            batchActivity.songList.let {
                it.clear()
                it.addAll(songs)
            }
            batchActivity.adapter.notifyDataSetChanged()
            // Runs after the redraw so the empty view matches the new contents, for example when
            // the selection was empty.
            batchActivity.refreshEmptyState()
            Unit
        }

        6 -> {
            val songList = p1 as List<*>
            (target as PlayListDetailActivity).let { activity -> activity.lifecycleScope.launch { activity.reloadSongs(activity) } }
            Unit
        }

        7 -> {
            val resultCode = p1 as Int
            // Only result code 0 triggers a reload; any other code does nothing.
            if (resultCode == 0) {
                val viewModel = (target as ClassicPlaylistDetailActivity).viewModel as ClassicPlaylistViewModel
                // Launched in viewModelScope, so the load is tied to the view model rather than to
                // the activity.
                viewModel.viewModelScope.launch { viewModel.loadAllClassicSongs() }
            }
            Unit
        }

        8 -> {
            val selectedIndex = p1 as View
            (target as app.list.adapter.StorageSummaryAdapter).listener?.invoke(0)
            Unit
        }

        9 -> {
            val event = p1 as Int
            val playerVM = target as BaseDetailActivity<*>
            // Event 0 plays from the first track, 1 from a random start, and 2 calls setupEvents;
            // any other event is ignored.
            when (event) {
                0 -> {
                    val songs = playerVM.items
                    if (songs.isNotEmpty()) {
                        playerVM.playTracks(songs as List<TrackModel>, 0)
                    }
                }
                1 -> {
                    val songs = playerVM.items
                    if (songs.isNotEmpty()) {
                        // nextInt(size) returns a value from 0 to size - 1, so with 5 songs the
                        // start index is 0 to 4; the list order itself is unchanged.
                        val shuffled = RandomSource.defaultRandom.nextInt(songs.size)
                        playerVM.playTracks(songs as List<TrackModel>, shuffled)
                    }
                }
                2 -> playerVM.setupEvents()
            }
            Unit
        }

        10 -> {
            val items = p1 as List<*>
            val adapter = target as PlaylistListener
            // The host's songs are cleared even for an empty input, so an empty list leaves the
            // host empty and launches nothing.
            adapter.songs.clear()
            if (items.isNotEmpty()) {
                // The loader coroutine uses the host lifecycle's scope, so it stops when that
                // lifecycle is destroyed.
                adapter.hostLifecycle().coroutineScope.launch(block = PlaylistListener.InitDataCoroutine(items, adapter, null) as suspend CoroutineScope.() -> Unit)
            }
            Unit
        }

        11 -> {
            val storageData = p1 as Map<*, *>
            val fragment = target as LyricsDialog
            // The map cast is unchecked; the loader runs in the dialog's lifecycleScope.
            fragment.lifecycleScope.launch { LyricsInitLoader(storageData as Map<Int, String>, fragment).load() }
            Unit
        }

        12 -> {
            // 编辑歌曲
            val view = p1 as View
            val dialog = target as SongOperateDialog
            // The dialog is dismissed before the edit screen starts; with no song, the song_id
            // extra is null.
            dialog.dismiss()
            val song = dialog.song
            val trackId = song?.mediaStoreId
            dialog.activity.startActivity(
                Intent(dialog.activity, SongModifyActivity::class.java).apply {
                    putExtras(bundleOf(Pair("song_id", trackId)))
                }
            )
            Unit
        }

        13 -> {
            val button = p1 as Int
            // Only button 0 acts, and nothing starts when the fragment has no activity.
            if (button == 0) {
                val scannerFragment = target as FolderFragment
                val ctx = scannerFragment.activity
                if (ctx != null) {
                    ctx.startActivity(Intent(ctx, ScannerConditionActivity::class.java))
                }
            }
            Unit
        }

        14 -> {
            val selectedList = p1 as List<*>
            val folderFragment = target as FolderActions
            val ctx = folderFragment.context
            if (ctx != null) {
                // Requires a context; initPlaylist runs in the fragment lifecycle's coroutine
                // scope, and the cast of the selection to List<PlayListModel> is unchecked.
                folderFragment.lifecycle.coroutineScope.launch { folderFragment.initPlaylist(selectedList as List<PlayListModel>, ctx) }
            }
            Unit
        }

        15 -> {
            // 按标题查询专辑
            val query = target as String
            val connection = p1 as DatabaseConnection
            val statement = connection.query("SELECT * FROM albums WHERE title = ? AND status = 1")
            var albumResult: AlbumModel? = null
            try {
                // SQLite bind indexes start at 1, so 1 is the single placeholder.
                statement.bindString(1, query)
                // Columns are looked up by name once, so the column order of SELECT * does not
                // matter.
                val idIdx = CursorUtil.getColumnIndex(statement, "id")
                val artistIdx = CursorUtil.getColumnIndex(statement, "artist")
                val titleIdx = CursorUtil.getColumnIndex(statement, "title")
                val coverIdx = CursorUtil.getColumnIndex(statement, "cover_art")
                val yearIdx = CursorUtil.getColumnIndex(statement, "year")
                val trackCntIdx = CursorUtil.getColumnIndex(statement, "track_cnt")
                val artistIdIdx = CursorUtil.getColumnIndex(statement, "artist_id")
                val dateAddedIdx = CursorUtil.getColumnIndex(statement, "date_added")
                val statusIdx = CursorUtil.getColumnIndex(statement, "status")
                val createDataIdx = CursorUtil.getColumnIndex(statement, "create_data")
                val updateDateIdx = CursorUtil.getColumnIndex(statement, "update_date")
                val attr1Idx = CursorUtil.getColumnIndex(statement, "attribute1")
                val attr2Idx = CursorUtil.getColumnIndex(statement, "attribute2")
                val attr3Idx = CursorUtil.getColumnIndex(statement, "attribute3")
                val attr4Idx = CursorUtil.getColumnIndex(statement, "attribute4")
                val attr5Idx = CursorUtil.getColumnIndex(statement, "attribute5")
                // Only the first matching row is read; other albums with the same title and status
                // are ignored.
                if (statement.moveToFirst()) {
                    albumResult = AlbumModel(
                        id = statement.getLong(idIdx),
                        artist = statement.getString(artistIdx),
                        title = statement.getString(titleIdx),
                        coverArt = statement.getString(coverIdx),
                        year = statement.getLong(yearIdx).toInt(),
                        trackCnt = statement.getLong(trackCntIdx).toInt(),
                        artistId = statement.getLong(artistIdIdx),
                        dateAdded = statement.getLong(dateAddedIdx).toInt(),
                        status = statement.getLong(statusIdx).toInt(),
                        createData = statement.getLong(createDataIdx),
                        updateDate = statement.getLong(updateDateIdx),
                        attribute1 = statement.getString(attr1Idx),
                        attribute2 = statement.getString(attr2Idx),
                        attribute3 = statement.getString(attr3Idx),
                        attribute4 = statement.getString(attr4Idx),
                        attribute5 = statement.getString(attr5Idx)
                    )
                }
            } finally {
                // Closing in finally releases the statement even if binding or reading throws; the
                // connection is left open for the caller.
                statement.close()
            }
            // The result is the album or null, unlike the Unit returned by the other branches.
            albumResult
        }

        16 -> {
            val view = p1 as View
            val fragment = target as MiniPlayerFragment
            val ctx = fragment.context
            // The web screen opens with empty extras, and only while the fragment is attached.
            if (ctx != null) {
                ctx.startActivity(
                    Intent(ctx, WebMiniActivity::class.java).apply {
                        putExtras(bundleOf())
                    }
                )
            }
            Unit
        }

        17 -> {
            // 显示播放列表详情
            val view = p1 as View
            val fragment = target as SettingFragment
            val ctx = fragment.context
            if (ctx != null) {
                ctx.startActivity(
                    Intent(ctx, PlayListDetailActivity::class.java).apply {
                        // The playlist detail screen opens with a fixed playlist id of 3L.
                        putExtras(bundleOf(Pair("key_playlist_id", 3L)))
                    }
                )
            }
            Unit
        }

        18 -> {
            val v = p1 as View
            val dialog = target as ConfirmDialog
            // The dialog is dismissed first, then the confirm callback runs; a null callback is
            // skipped.
            dialog.dismiss()
            dialog.onConfirm?.invoke()
            Unit
        }

        19 -> {
            val songList = p1 as List<*>
            val helper = target as RoomHelper
            val context = helper.context
            // Songs are synced first, then albums and artists get status 1 for the same list, all
            // on the calling thread and in this order.
            DatabaseAccess.songs(context).sync(songList)
            DatabaseAccess.albums(context).updateStatus(1, songList)
            DatabaseAccess.artists(context).updateStatus(1, songList)
            Unit
        }

        20 -> {
            val v = p1 as View
            val ctx = target as ScannerConditionActivity
            // The activity itself is the context, so no attachment check is needed.
            ctx.startActivity(Intent(ctx, ScannerIgnoreFolderActivity::class.java))
            Unit
        }

        21 -> {
            val v = p1 as View
            // The edit activity is handed straight to ArtistActions.
            ArtistActions.selectArtist(target as SongModifyActivity)
            Unit
        }

        else -> {
            // Any type value not matched above ends here, so target must be a SongPlayerActivity.
            val view = p1 as View
            val ctx = target as SongPlayerActivity
            SongQueueDialog(ctx).apply {
                // Both actions are set inside apply, before show, so they are in place when the
                // dialog appears.
                primaryAction = SecondaryProviderLambda(ctx, 5)
                secondaryAction = y0_2(ctx, 8)
            }.show()
            Unit
        }
    }
}
