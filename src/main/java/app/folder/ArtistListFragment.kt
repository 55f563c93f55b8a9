/*
 * Lists artists in a fragment built on the same pattern as the album list. createViewBinding
 * inflates the layout, and initData hooks a lazy ArtistAdapter onto the list. observeViewModel
 * feeds the artist DAO's observeArtists LiveData into a ClickActionHandler. The items list is
 * handed to the adapter at construction, so both read the same ArrayList.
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
import app.callback.ClickActionHandler
import app.list.adapter.ArtistAdapter
import app.playlist4.getArtistDao
import app.ui.base.StatusViewModel
import folder.ListItem
import ui.binding.QueueListBinding

class ArtistListFragment : BaseFragment<StatusViewModel, QueueListBinding>(true) {

    val items = ArrayList<ListItem>()
    /**
     * Built on first access, which happens in initData, so requireActivity runs only after the
     * fragment is attached. The cast gives the callback an Int parameter.
     */
    val adapter by lazy { ArtistAdapter(requireActivity(), items, app.actions.ActionDispatcher2(this, 12) as (Int) -> Unit) }

    // Inflates the layout and binds its empty view and list; a missing view is reported by its resource name.
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): QueueListBinding {
        val view = inflater.inflate(2131558828, container, false)
        // Updated before each findChildViewById call, so the error message points at the first
        // required view that was not found.
        var id = 2131363008
        val emptyView = ViewBindings.findChildViewById<View>(view, 2131363008) as LinearLayoutCompat?
        if (emptyView != null) {
            id = 2131363407
            val itemList = ViewBindings.findChildViewById<View>(view, 2131363407) as RecyclerView?
            if (itemList != null) {
                return QueueListBinding(view as ConstraintLayout, emptyView, itemList)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {

    }

    override fun initData() {
        // Assigning the adapter before observeViewModel runs means emitted data has a list to
        // render into.
        viewBind.itemList.adapter = adapter
        viewBind.itemList.layoutManager = LinearLayoutManager(requireContext())
        viewBind.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll callback tells the adapter the list moved, through the
                // onListScrolled extension.
                adapter.onListScrolled()
            }

        })
        // The list's own size does not depend on its contents, which avoids a relayout on item
        // changes. The extra view cache holds 20 off-screen rows.
        viewBind.itemList.setHasFixedSize(true)
        viewBind.itemList.setItemViewCacheSize(20)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel(){
        super.observeViewModel()
        // LiveData delivers to the handler only while this fragment is at least started, and drops
        // the observer when the fragment is destroyed.
        requireActivity().getArtistDao().observeArtists().observe(
            this@ArtistListFragment,
            ClickActionHandler(this@ArtistListFragment)
        )
    }

}
