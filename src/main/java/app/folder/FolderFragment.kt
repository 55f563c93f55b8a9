/*
 * Shows the device's media folders under a header row that starts a file scan. initView registers
 * with EventBus and loads folders; every later LibraryChangedEvent triggers the same reload.
 * getData reads folders on an IO thread, then inserts two placeholder rows and replaces the shared
 * items list. It then refreshes the adapter and shows headerBar only when the list ends up empty.
 * Registration in initView is paired with unregistering in onDestroy.
 */
package app.folder


import app.list.adapter.onListScrolled
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.library.MediaLibraryHelper
import app.list.adapter.FolderAdapter
import app.folder.ScanHeaderAdapter as SingleButtonAdapter
import app.folder.FolderUtils as PlaylistUtils
import app.ui.base.StatusViewModel
import folder.Folder
import folder.LibraryChangedEvent
import folder.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.binding.ListContainerBinding

class FolderFragment : BaseFragment<StatusViewModel, ListContainerBinding>(true) {

    @JvmField
    val items = ArrayList<ListItem>()
    private val headerAdapter by lazy {
        // The header row shows the string resource and, when clicked, calls
        // FolderUtils.scanSystemFile with the fragment's context.
        SingleButtonAdapter(R.string.key) { PlaylistUtils.scanSystemFile(requireContext()) }
    }
    private val folderAdapter by lazy { FolderAdapter(requireActivity(), items, app.actions.UiActionHandler(this, 9) as (Int) -> Unit) }

    override fun initView() {
        // EventBus rejects a second registration of the same subscriber, so this relies on
        // initView running once per onDestroy.
        EventBus.getDefault().register(this)
        lifecycle.coroutineScope.launch {
            getData()
        }
    }

    // Inflates the layout and binds its empty view and list; a missing view is reported by its resource name.
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ListContainerBinding {
        val view = inflater.inflate(2131558834, container, false)
        var id = 2131363008
        val headerBar = ViewBindings.findChildViewById<View>(view, 2131363008) as LinearLayoutCompat?
        if (headerBar != null) {
            id = 2131363412
            val list = ViewBindings.findChildViewById<View>(view, 2131363412) as RecyclerView?
            if (list != null) {
                return ListContainerBinding(view as ConstraintLayout, headerBar, list)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // ConcatAdapter places the header's rows before the folder rows, so folder positions in
        // the RecyclerView are shifted by the header's item count.
        viewBind.list.adapter = ConcatAdapter(headerAdapter, folderAdapter)
        viewBind.list.layoutManager = LinearLayoutManager(requireContext())
        viewBind.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                folderAdapter.onListScrolled()
            }
        })
        viewBind.list.setHasFixedSize(true)
        viewBind.list.setItemViewCacheSize(20)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops LibraryChangedEvent delivery once the fragment is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LibraryChangedEvent) {
        lifecycle.coroutineScope.launch {
            getData()
        }
    }

    private suspend fun getData() {
        // The folder query runs on the IO dispatcher. Execution then resumes on the lifecycle
        // scope's main dispatcher, where the list and views are touched.
        val folders = withContext(Dispatchers.IO) {
            MediaLibraryHelper(requireContext()).getFolders()
        }
        // Clearing only after the query returns keeps the old rows on screen while the new data
        // loads.
        items.clear()
        // Placeholder items tagged for the list's native slots
        val withNative = PlaylistUtils.insertItemAt(folders, Folder("", 0, "").apply {
            viewType = 1
            placement = "home_list_native"
        }, 4)
        val withNative2 = PlaylistUtils.insertItemAt(withNative, Folder("", 0, "").apply {
            viewType = 1
            placement = "home_list_native2"
        }, 15)
        items.addAll(withNative2)
        // Rebinds every folder row, because the whole list was replaced.
        folderAdapter.notifyDataSetChanged()
        // headerBar is visible only when the combined list, placeholders included, has no items.
        if (items.isEmpty()) viewBind.headerBar.visibility = View.VISIBLE
        else viewBind.headerBar.visibility = View.GONE
    }
}
