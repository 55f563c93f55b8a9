/*
 * Shows tracks from one of two history DAO queries as a selectable grouped list, with a styled
 * selected count and a bottom bar that appears only while something is selected. The mode read
 * from the arguments picks the query; each emission is stored in viewModel.audioTracks, and each
 * viewModel.loaded emission refreshes the adapter and recounts selection over
 * viewModel.sourceGroups, whose items are cast to BatchData. Selection changes made elsewhere
 * arrive as SelectionChangedEvent over EventBus, subscribed from initData until onDestroy.
 */
package app.selection

import android.view.View

import android.annotation.SuppressLint
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.events.SelectionChangedEvent
import app.files.GroupedListViewModel
import app.playlist3.BatchData
import app.playlist4.getHistoryDao
import app.tracklist.SelectableAdapter
import app.ui.setOnClick
import app.util.SpannableUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.binding.PlaylistBinding
import androidx.viewbinding.ViewBindings

/**
 * The lint suppression covers the full adapter refreshes used after loads and select-all.
 */
@SuppressLint("NotifyDataSetChanged")
class SelectableListFragment : BaseFragment<GroupedListViewModel, PlaylistBinding>(lazyLoad = false) {
    /**
     * Mode 0 observes secondary tracks, 1 observes tracks, and any other value observes no query.
     */
    @JvmField
    var currentMode: Long = 1L

    /**
     * Created on first access and then shared by the list and every refresh call.
     */
    val adapter: SelectableAdapter by lazy { SelectableAdapter(this) }

    override fun initView() {
        val host = activity ?: return
        // The argument replaces the default only when arguments exist; a bundle without the key
        // gives getLong's default of 0, selecting mode 0.
        currentMode = arguments?.getLong("wLe33t5Vphe2itf3") ?: currentMode

        if (currentMode == 0L) {
            // The fragment is the lifecycle owner here. A null emission becomes an empty
            // list.
            getHistoryDao(MyApp.instance).observeSecondaryTracks().observe(this) { data ->
                viewModel.audioTracks = data ?: ArrayList()
            }
        } else if (currentMode == 1L) {
            getHistoryDao(MyApp.instance).observeTracks().observe(this) { data ->
                viewModel.audioTracks = data ?: ArrayList()
            }
        }

        // Each loaded emission redraws the whole list and recounts, so the bar follows reloaded
        // data.
        viewModel.loaded.observe(this) {
            adapter.notifyDataSetChanged()
            updateSelectionCount()
        }
    }

    override fun initData() {
        // This registration pairs with unregistration in onDestroy; onEvent receives nothing
        // without it.
        EventBus.getDefault().register(this)
        with(viewBind.list) {
            adapter = this@SelectableListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, selection changes redraw without change animations.
            itemAnimator = null
        }
        // Tapping the container marks every item in every group selected, then refreshes and
        // recounts.
        viewBind.container.setOnClick {
            viewModel.sourceGroups.forEach { group ->
                group.forEach { (it as BatchData).select = true }
            }
            adapter.notifyDataSetChanged()
            updateSelectionCount()
        }
        viewBind.bottomBar.setOnClick(app.actions.ActionDispatcher(this, 5))
    }

    /**
     * Shows how many items are selected across all groups and toggles the bottom bar.
     */
    fun updateSelectionCount() {
        // Sums, over all groups, the items whose select flag is set.
        val totalSelected = viewModel.sourceGroups.sumOf { group ->
            group.filter { (it as BatchData).select }.count()
        }

        // Without an attached activity nothing is updated, not even the bar.
        activity?.let { ctx ->
            if (totalSelected > 0) {
                val fullText = ctx.getString(R.string.unselect_all, totalSelected.toString())
                // The localized text is split around the count so the number can be styled apart;
                // e.g. "a 3 b" with 3 selected gives "a " and " b", and only the first two parts
                // are used.
                val parts = fullText.split("$totalSelected")

                val part1 = parts[0]
                val smallPart = "$totalSelected"
                val restPart = parts[1]

                val segments: Array<SpannableString> = arrayOf(
                    SpannableString(part1),
                    SpannableString(smallPart),
                    SpannableString(restPart)
                )

                SpannableUtils.applyColoredBoldSpan(segments[0], ctx.getColor(R.color.success_50), false)
                // All three segments get the same colour; only the middle one, the count, is
                // passed true.
                SpannableUtils.applyColoredBoldSpan(segments[1], ctx.getColor(R.color.success_50), true)
                SpannableUtils.applyColoredBoldSpan(segments[2], ctx.getColor(R.color.success_50), false)

                // The styled text goes into emptyText.
                SpannableUtils.setSpannableText(viewBind.emptyText, *segments)
                viewBind.bottomBar.isVisible = true
            } else {
                viewBind.bottomBar.isVisible = false
            }
        }
    }

    // Binds the layout's child views, failing with the id of the first missing one.
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): PlaylistBinding {
        val view = inflater.inflate(2131558836, parent, false)
        // missingId is set before each lookup so the exception below names the first view not
        // found.
        var missingId = 2131363004
        val topBar = ViewBindings.findChildViewById<View>(view, 2131363004) as LinearLayoutCompat?
        if (topBar != null) {
            missingId = 2131363006
            val container = ViewBindings.findChildViewById<View>(view, 2131363006) as LinearLayout?
            if (container != null) {
                missingId = 2131363008
                val emptyLayout = ViewBindings.findChildViewById<View>(view, 2131363008) as LinearLayoutCompat?
                if (emptyLayout != null) {
                    missingId = 2131363022
                    val bottomBar = ViewBindings.findChildViewById<View>(view, 2131363022) as LinearLayoutCompat?
                    if (bottomBar != null) {
                        missingId = 2131363421
                        val list = ViewBindings.findChildViewById<View>(view, 2131363421) as RecyclerView?
                        if (list != null) {
                            missingId = 2131363692
                            // This view is checked to exist but is not passed to the binding.
                            if ((ViewBindings.findChildViewById<View>(view, 2131363692) as AppCompatTextView?) != null) {
                                missingId = 2131363734
                                val countText = ViewBindings.findChildViewById<View>(view, 2131363734) as AppCompatTextView?
                                if (countText != null) {
                                    // The root view is cast to ConstraintLayout.
                                    return PlaylistBinding(
                                        view as ConstraintLayout, topBar, container, emptyLayout, bottomBar, list,
                                        countText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: SelectionChangedEvent) {
        updateSelectionCount()
    }
}
