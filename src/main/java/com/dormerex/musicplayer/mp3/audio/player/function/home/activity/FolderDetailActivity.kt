/*
 * Shows a folder's songs on a detail screen. loadFromIntent reads the folder name and path from
 * the extras and, when a name is present, observes that folder's songs through the repository,
 * mapped by TracksByFolderQuery. observeData builds a header card that shows the song count and
 * has hide and batch buttons. setupEvents opens BatchOperateActivity as source type 8 for this
 * folder. finishAfterRefresh runs MediaLibraryHelper on the items on the IO dispatcher and then
 * closes the screen.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.home.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.map
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.actions.ActionCallback
import app.actions.SwitchLambda
import app.data.dao.TracksByFolderQuery
import app.detail.BaseDetailActivity
import app.lyrics2.SongCardHolder
import app.lyrics2.llBatchOperate
import app.lyrics2.llHideFolder
import app.init.LazyInitTask
import app.init.ClickListenerFactory as LiveDataListener
import app.library.MediaLibraryHelper
import repository.getSongRepository
import app.ui.base.StatusViewModel

class FolderDetailActivity : BaseDetailActivity<StatusViewModel>() {


    /**
     * Null when the extra is missing; in that case no song query is made.
     */
    var folderName : String? = null
    var folderPath : String? = null
    /**
     * Passed to the header card unchanged; nothing in this class assigns it.
     */
    var folderKey : Any? = null

    override fun loadFromIntent() {
        intent.extras?.apply {
            folderName = getString("key_folder_name")
            folderPath = getString("key_folder_path")
            folderName?.apply {

                getSongRepository(this@FolderDetailActivity).getFolderSongs(
                    this
                ).map(
                    TracksByFolderQuery(this, 1)
                ).observe(this@FolderDetailActivity,
                    LiveDataListener(2, this@FolderDetailActivity, this))
            }
        }
    }

    override fun observeData() {
        // The count in the header text is items.size at the moment this runs, and the text does
        // not update when items changes later.
        val item = SongCardHolder(
            this,
            folderKey,
            folderName,
            getString(R.string.detail_top_songs, items.size.toString()),
            R.drawable.cover_default, R.string.sort_name, SwitchLambda(
                this,
                8
            )
        )
        item.binding.llBatchOperate.visibility = View.VISIBLE
        item.binding.llHideFolder.visibility = View.VISIBLE
        item.onHideClick = LazyInitTask(this, 1)
        item.onBatchClick = ActionCallback(
            this,
            2
        )
        item.show()

    }

    override fun loadContent() {
    }

    override fun setupEvents() {
        // Type 8 selects BatchOperateActivity's folder branch, which loads songs by the name
        // passed under the same key.
        startActivity(
            Intent(this, BatchOperateActivity::class.java).putExtras(
                bundleOf(
                    Pair("&X%8(hnz", 8),
                    Pair("OpT~4+#A", folderName)
                )
            )
        )
    }

    /**
     * Waits for MediaLibraryHelper to finish on the IO dispatcher; withContext then resumes on the
     * caller's context, where finish is called.
     */
    suspend fun finishAfterRefresh() {
        withContext(Dispatchers.IO) {
            MediaLibraryHelper(this@FolderDetailActivity).execute(items)
        }
        finish()
    }

}
