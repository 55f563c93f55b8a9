package app.home

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ConfirmDialog
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity
import kotlin.jvm.internal.Ref

/** Which row of a paged list counts as the current page. */
enum class PagingMode {
    FIRST_VISIBLE,
    FIRST_COMPLETELY_VISIBLE,
}

/**
 * Scroll listener of a snapping (one row per page) list: when the list comes to rest, the row
 * chosen by [mode] becomes the current page; a page different from [current] is stored there and
 * passed to [onPageChanged].
 */
class PagingScrollListener(
    private val mode: PagingMode,
    private val current: Ref.IntRef,
    private val onPageChanged: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val index = when (mode) {
            PagingMode.FIRST_VISIBLE -> manager.findFirstVisibleItemPosition()
            PagingMode.FIRST_COMPLETELY_VISIBLE -> manager.findFirstCompletelyVisibleItemPosition()
        }
        if (index != RecyclerView.NO_POSITION && index != current.element) {
            current.element = index
            onPageChanged(index)
        }
    }
}

/**
 * Prepares the short-video page's message dialog: with [showFeedback], confirming opens the
 * feedback screen. The caller shows the dialog.
 */
fun ConfirmDialog.show(showFeedback: Boolean) {
    if (showFeedback) {
        onConfirm = {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
            Unit
        }
    }
}
