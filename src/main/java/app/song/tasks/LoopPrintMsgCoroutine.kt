/*
 * Runs a timed progress display on the scan screen. It shows the message text, then walks the view
 * model's listener entries one by one, pausing between each and writing the entry's 1-based
 * position and its path into two text views. After the last entry it calls completeScan.
 */
package app.song.tasks

import android.view.View
import ui.binding.PlaylistDetailBinding
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity

internal class LoopPrintMsgCoroutine(private val scannerActivity: ScannerLoadingActivity) {

    suspend fun invokeSuspend() {
        val messageTextView = (scannerActivity.mViewBind as PlaylistDetailBinding).primaryText
        val progressTextView = (scannerActivity.mViewBind as PlaylistDetailBinding).secondaryText
        val durationTextView = (scannerActivity.mViewBind as PlaylistDetailBinding).tertiaryText
        messageTextView.visibility = View.VISIBLE
        scannerActivity.mViewModel.listeners.forEachIndexed { index, listener ->
            val currentIndex = index
            var startIndex = currentIndex
            val songEntryListener = listener
            var totalDuration: Long = 2000
            var songCount: Int = scannerActivity.mViewModel.listeners.size
            // The 2000 ms budget is split evenly across entries with integer division. For
            // example, 4 entries wait 500 ms each, about 2 s in total, and 3 entries wait 666 ms
            // each.
            kotlinx.coroutines.delay(totalDuration / songCount)
            progressTextView.text = (startIndex + 1).toString()
            durationTextView.text = songEntryListener.path
            // Only the last index triggers completeScan. With an empty list the loop body never
            // runs, so completeScan is not reached from here.
            if (startIndex == scannerActivity.mViewModel.listeners.size - 1) {
                scannerActivity.completeScan()
            }
        }
    }
}
