/*
 * Shows short videos as a vertical list that snaps one item at a time, filled from ShortViewModel
 * query results and refreshed by pull-to-refresh, by the empty label's dialog or by a one-time
 * reload on resume. createViewBinding builds the binding by hand and throws with the resource name
 * of the first required view it can't find. The adapter is rebuilt on every result, so onPause,
 * onResume and observeViewModel reach it only through a nullable field, toggling autoPlay and
 * setting finishUrl. onResume also writes a stored short-video count and asks the activity-scoped
 * HomeViewModel to reload it.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.home.list.VideoListAdapter
import app.base.BaseFragment
import ui.binding.RefreshListBinding
import ui.binding.SwitchIconRowBinding
import app.main.HomeViewModel
import prefs.PreferenceStore
import app.ui.dialog.ConfirmDialog
import app.ui.divAssign
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShortFragment : BaseFragment<ShortViewModel, RefreshListBinding>(true) {

    /**
     * Stays null until the first resultsReady emission, so the ?. calls in onPause, onResume and
     * the newsCoverUrl observer do nothing before then.
     */
    private var adapter: VideoListAdapter? = null

    override fun initView() {
        // Starts the first query with an empty string, the same argument used by refresh and the
        // resume reload.
        viewModel.queryVideos("")
    }

    override fun initData() {
        val context = activity ?: return
        viewBind.recyclerView.run {
            setHasFixedSize(true)
            // At most one off-screen item view is cached; with PagerSnapHelper, each fling settles
            // on a single item.
            setItemViewCacheSize(1)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            PagerSnapHelper().attachToRecyclerView(this)
            // The listener gets a mutable index seeded with -1, below any adapter position; each
            // new index it reports goes to SwitchLambda with this fragment and 20.
            addOnScrollListener(
                PagingScrollListener(
                    PagingMode.FIRST_COMPLETELY_VISIBLE,
                    Ref.IntRef().apply { element = -1 }
                ) { newIndex ->
                    app.actions.SwitchLambda(this@ShortFragment, 20).invoke(newIndex)
                }
            )
        }
        // The /= operator from app.ui.divAssign attaches this block to iconImage; the block
        // toggles the header switch row.
        viewBind.iconImage /= {
            it.showMenuPopupWindow()
        }

        viewBind.refreshLayout.setOnRefreshListener {
            viewModel.queryVideos("")
        }


        // The empty label opens the feedback dialog with startFeedback set to true.
        viewBind.shapeEmpty /= {
            showFeedbackDialog(true)
        }
        val activity = activity ?: return
        // Each emission builds a new adapter over viewModel.videos rather than the emitted value,
        // so autoPlay and finishUrl set on an earlier adapter are not carried over.
        viewModel.resultsReady.observe(this){
            items->
            adapter = VideoListAdapter(activity, viewModel.videos)
            viewBind.recyclerView.adapter = adapter
        }
        viewModel.emptyShow.observe(this){
            isShow->
            viewBind.shapeEmpty.isVisible = isShow
        }
        // Each loading value is passed to LambdaDispatcher along with this fragment and 17.
        viewModel.loading.observe(this) { app.common.LambdaDispatcher(this, 17).invoke(it) }
    }

    /**
     * Builds a dialog that can't be cancelled, whose message is two tip strings followed by fixed
     * contact text; startFeedback is passed on as showFeedback.
     */
    fun showFeedbackDialog(startFeedback: Boolean) {
        val activity = activity ?: return
        ConfirmDialog(activity).apply {
            setCancelable(false)
            setMessageRes(R.string.short_empty_message_title)
            setMessage("${getString(R.string.short_empty_message_tip)}\n" +
                    "\n${getString(R.string.short_empty_message_feedback_tip)}" +
                    "feedback@app.example"
            )
            show(showFeedback = startFeedback)
        }.show()
    }

    /**
     * Runs only when the host is a MainActivity, whose viewModel is cast to HomeViewModel; if
     * newsCoverUrl is null nothing is observed, and values arriving while adapter is null are
     * dropped.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // 使用 as? 安全转换，避免 ClassCastException
        val mainActivity = activity as? MainActivity
        mainActivity?.let {
            // 通过 activity 获取 HomeViewModel
            val homeViewModel = it.viewModel as HomeViewModel

            // 观察 newsCover LiveData，确保生命周期感知
            homeViewModel.newsCoverUrl?.observe(this) { finishUrl ->
                // 将获取到的 finishUrl 传递给 adapter
                adapter?.finishUrl = finishUrl
            }
        }

    }

    /**
     * Looks up each required child in a fixed order, updating missingId or rowMissingId before
     * each lookup, so whichever throw is reached names the first view that was missing.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshListBinding {
        val view = inflater.inflate(2131558843, container, false)
        var missingId = 2131362907
        val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
        if (iconImage != null) {
            missingId = 2131362983
            val switchRowView = ViewBindings.findChildViewById<View>(view, missingId)
            if (switchRowView != null) {
                // ids looked up inside the included switch row
                var rowMissingId = 2131363848
                val switchView = ViewBindings.findChildViewById<SwitchCompat>(switchRowView, rowMissingId)
                if (switchView != null) {
                    // The switch row's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val rowLayout = switchRowView as ConstraintLayout
                    rowMissingId = 2131362956
                    val rowIcon = ViewBindings.findChildViewById<AppCompatImageView>(switchRowView, rowMissingId)
                    if (rowIcon != null) {
                        rowMissingId = 2131363728
                        val rowTitle = ViewBindings.findChildViewById<AppCompatTextView>(switchRowView, rowMissingId)
                        if (rowTitle != null) {
                            val switchRow = SwitchIconRowBinding(rowLayout, switchView, rowIcon, rowTitle)
                            missingId = 2131362998
                            val contentLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
                            if (contentLayout != null) {
                                missingId = 2131363405
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                                if (recyclerView != null) {
                                    missingId = 2131363485
                                    val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                                    if (refreshLayout != null) {
                                        missingId = 2131363663
                                        val shapeEmpty = ViewBindings.findChildViewById<ShapeTextView>(view, missingId)
                                        if (shapeEmpty != null) {
                                            // The inflated root is cast to LinearLayoutCompat.
                                            return RefreshListBinding(
                                                view as LinearLayoutCompat, iconImage, switchRow, contentLayout,
                                                recyclerView, refreshLayout, shapeEmpty
                                            )
                                        }
                                    }
                                }
                            }
                            // Reached when contentLayout, recyclerView, refreshLayout or
                            // shapeEmpty is missing.
                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(missingId)
                            )
                        }
                    }
                }
                // Reached when a child of the switch row is missing, so the name comes from
                // rowMissingId.
                throw NullPointerException(
                    "Missing required view with ID: " + switchRowView.resources.getResourceName(rowMissingId)
                )
            }
        }
        // Reached when iconImage or the switch row itself is missing.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onPause() {
        super.onPause()
        // Sets autoPlay to true and redraws every item; any failure is printed, not thrown.
        adapter?.apply {
            runCatching {
                autoPlay = true
                notifyDataSetChanged()
            }.onFailure { it.printStackTrace() }
        }
    }

    private val flagKey = "4reuIIXbqh9FH2cvrYfa21"
    override fun onResume() {
        super.onResume()
        // The flag is written before the coroutine starts, so only the first resume with the flag
        // unset does the delayed reload.
        val reloadUrlList = !PreferenceStore.getBoolean(flagKey, false)
        if (reloadUrlList) {
            PreferenceStore.putBoolean(flagKey, true)
            // Hides the content, shows the spinner, waits 500 ms and then queries;
            // lifecycle.coroutineScope cancels this if the lifecycle is destroyed first.
            lifecycle.coroutineScope.launch {
                viewBind.contentLayout.visibility = View.GONE
                viewBind.refreshLayout.isRefreshing = true
                delay(500L)
                viewModel.queryVideos("")
            }
        }

        adapter?.apply {
            runCatching {
                // Mirrors onPause by setting autoPlay to false and redrawing.
                autoPlay = false
                notifyDataSetChanged()
            }.onFailure { it.printStackTrace() }
        }

        // Writes 0 under short_video_count, then has the shared HomeViewModel reload the count.
        PreferenceStore.putInt(0, "short_video_count")
        sharedViewModel.loadShortVideoCount()
    }
    /**
     * Shared with the host activity and resolved lazily, on first use in onResume.
     */
    private val sharedViewModel: HomeViewModel by activityViewModels()

    /**
     * The menu icon opens or closes the switch row at the top of the list.
     */
    private fun View.showMenuPopupWindow() {
        val row = viewBind.headerBinding.root
        // Each call flips the header row between visible and gone.
        row.isVisible = !row.isVisible
    }
}
