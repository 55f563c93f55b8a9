/*
 * Shows a discovery screen as one RecyclerView that joins a header playlist adapter and a song
 * adapter over items. Both adapters are lazy and are first built in initData. Song clicks go to
 * ClickHandler kind 0, which reads items at the clicked position. Hot song results from the view
 * model are observed with ItemClickListener kind 1, and onResume starts a fetch only while items
 * is still empty.
 */
package app.discover

import app.list.adapter.onListScrolled
import android.view.View

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.ItemClickListener
import app.controller.base.BaseControllerFragment
import app.feed.PlaylistAdapter
import app.find.vm.NostalgicClassicViewModel
import app.find.vm.fetchHotSongs
import app.list.adapter.SongAdapter
import app.media3.TrackModel
import kotlinx.coroutines.launch
import ui.binding.RecyclerContainerBinding
import androidx.viewbinding.ViewBindings

class DiscoverClassicFragment : BaseControllerFragment<NostalgicClassicViewModel, RecyclerContainerBinding>(false) {
    val headerAdapter = lazy { SecondaryProviderLambda(this, 0).invoke() as PlaylistAdapter }
    @JvmField
    val items = ArrayList<Any?>()
    /**
     * The song adapter receives items cast to List<TrackModel>. Its position callback looks up the
     * track in items, so items must hold a TrackModel at every position the adapter reports.
     */
    val footerAdapter = lazy { SongAdapter(requireActivity(), items as List<TrackModel>).apply { onPositionSelected = ClickHandler(this@DiscoverClassicFragment, 0) } }

    override fun initView() {
    }

    override fun initData() {
        val adapters = arrayOf<RecyclerView.Adapter<*>>(
            headerAdapter.value,
            footerAdapter.value,
        )
        val concatAdapter = ConcatAdapter(*adapters)
        viewBind.recyclerView.setAdapter(concatAdapter)
        // The list uses no item animator, assumes a fixed size, and caches up to 20 off-screen
        // item views.
        viewBind.recyclerView.setItemAnimator(null)
        viewBind.recyclerView.setHasFixedSize(true)
        viewBind.recyclerView.setItemViewCacheSize(20)
        viewBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll event is forwarded to the song adapter's onListScrolled.
                footerAdapter.value.onListScrolled()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.hotSongs.observe(
            this,
            ItemClickListener(this, 1),
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerContainerBinding {
        val view = inflater.inflate(app.ads5.R.layout.binding_layout_recycler_full, container, false)
        // Binding fails fast with NullPointerException when the inflated layout lacks the recycler
        // view.
        val recyclerView = ViewBindings.findChildViewById<View>(view, app.ads5.R.id.recycler_view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(ui.R.id.recycler_view)}"
            )
        return RecyclerContainerBinding(view as ConstraintLayout, recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs only while the list is empty, so returning to the screen with data does
        // not reload it. It runs in the view model's scope, which is cancelled only when the view
        // model is cleared.
        if (items.isEmpty()) {
            val viewModel = this.viewModel
            viewModel.viewModelScope.launch {
                fetchHotSongs(viewModel)
            }
        }
    }
}
