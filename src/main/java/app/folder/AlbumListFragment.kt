/*
 * Shows a scrolling list of albums in a fragment. createViewBinding builds the views. initData
 * then wires the RecyclerView to a lazily built AlbumAdapter. observeViewModel subscribes
 * UiActionHandler to the album DAO's observePlaylists LiveData. The fragment and the adapter share
 * the same items list, so the adapter renders whatever that list holds.
 */
package app.folder


import app.list.adapter.onListScrolled
import android.view.View
import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.callback.UiActionHandler
import app.list.adapter.AlbumAdapter
import app.playlist4.getAlbumDao
import app.ui.base.StatusViewModel
import folder.ListItem
import ui.binding.SearchResultsBinding

class AlbumListFragment : BaseFragment<StatusViewModel, SearchResultsBinding>(true) {

    val items = ArrayList<ListItem>()
    /**
     * Lazy, so requireActivity is only called when initData first touches the adapter, which is
     * after the fragment is attached. The callback is typed to take an Int.
     */
    val adapter by lazy { AlbumAdapter(requireActivity(), items, app.actions.SwitchLambda(this, 13) as (Int) -> Unit) }

    // Inflates the layout and binds its empty view and list; a missing view is reported by its resource name.
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultsBinding {
        val view = inflater.inflate(2131558827, container, false)
        // id is set before each lookup, so the exception names whichever required view was the
        // first one missing.
        var id = 2131363008
        val emptyView = ViewBindings.findChildViewById<View>(view, 2131363008) as LinearLayoutCompat?
        if (emptyView != null) {
            id = 2131363406
            val resultsList = ViewBindings.findChildViewById<View>(view, 2131363406) as RecyclerView?
            if (resultsList != null) {
                return SearchResultsBinding(view as ConstraintLayout, emptyView, resultsList)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {

    }

    override fun initData() {
        // The adapter is attached here and reads the shared items list, so it must be in place
        // before the observer in observeViewModel delivers data.
        viewBind.resultsList.adapter = adapter
        viewBind.resultsList.layoutManager = LinearLayoutManager(requireContext())
        viewBind.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll event, in either direction, is forwarded to the adapter through its
                // onListScrolled extension.
                adapter.onListScrolled()
            }

        })
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change. Up
        // to 20 off-screen rows are cached before they are recycled.
        viewBind.resultsList.setHasFixedSize(true)
        viewBind.resultsList.setItemViewCacheSize(20)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel(){
        super.observeViewModel()
        // The observer is tied to this fragment's lifecycle, so it only receives emissions while
        // the fragment is at least started, and it is removed once the fragment is destroyed.
        requireActivity().getAlbumDao().observePlaylists().observe(
            this@AlbumListFragment,
            UiActionHandler(this@AlbumListFragment)
        )
    }
}
