/*
 * Shows the user's favorite tracks in a recycler list. setupViews attaches the lazily built
 * adapter and layout manager to the binding's RecyclerView. initData then resolves every favorite
 * on the IO dispatcher, replaces the contents of songs and refreshes the whole adapter.
 */
package app.lyrics2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.WidgetQueryFunction
import app.controller.base.BaseBindingDialog
import app.discover.ProviderLambda
import app.factory.ComponentProvider
import app.library.MediaLibraryHelper
import app.list.adapter.SongAdapter
import app.playlist4.getFavoriteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.ShapeRecyclerItemBinding

class SongQueueDialog(activity: FragmentActivity) :    BaseBindingDialog<ShapeRecyclerItemBinding>(activity, WidgetQueryFunction(2)) {

    val songs = ArrayList<Any?>()

    /** Actions the player screen sets when it opens the dialog (CallbackDispatcher); the dialog does not call them itself. */
    var primaryAction: Function<*>? = null
    var secondaryAction: Function<*>? = null
    /**
     * setupViews casts these to SongAdapter and LinearLayoutManager, so a provider that returns
     * another type fails there with ClassCastException.
     */
    val adapter by lazy(ComponentProvider(this, 7))
    val layoutManager by lazy(ProviderLambda(this, 4))

    override fun setupViews() {
        val viewBinding = binding
        viewBinding.recyclerView.run {
            adapter = this@SongQueueDialog.adapter as SongAdapter
            layoutManager = this@SongQueueDialog.layoutManager as LinearLayoutManager
            itemAnimator = null
        }
    }

    override fun initData() {
        // lifecycleScope cancels the load if the activity is destroyed before it finishes.
        activity.lifecycleScope.launch {
            // Load the favorites off the main thread, then refresh the list
            val list = withContext(Dispatchers.IO) {
                MediaLibraryHelper(activity).resolveTracks(getFavoriteDao(activity).getAll())
            }
            // Clearing first stops a repeated initData from duplicating entries; this runs back on
            // the main thread, where the adapter can be notified.
            songs.clear()
            songs.addAll(list)
            (adapter as SongAdapter).notifyDataSetChanged()
        }
    }
}
