/*
 * Lists the tracks from the history DAO's observeTracks query, ordered so paths ending in .wav
 * come first. Each emission refills items, the same list the TrackAdapter was built with, and
 * triggers a full refresh; item clicks go to a UiActionHandler built with this fragment.
 */
package app.selection

import android.view.View

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.media3.TrackModel
import app.playlist4.getHistoryDao
import app.tracklist.TrackAdapter
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import ui.binding.SimpleListBinding as ListBinding
import androidx.viewbinding.ViewBindings
import java.util.Comparator

@SuppressLint("NotifyDataSetChanged")
class SimpleListFragment : BaseFragment<StatusViewModel, ListBinding>(lazyLoad = false) {

    /**
     * Shared with the adapter, so it is changed in place rather than replaced.
     */
    @JvmField val items = ArrayList<Any>()

    val adapter: TrackAdapter by lazy { TrackAdapter(requireActivity(), items) }

    override fun initView() {
        getHistoryDao(MyApp.instance).observeTracks().observe(this) { data ->
            items.clear()
            // sortedWith is stable, so the query's order is kept within the .wav group and within
            // the rest.
            items.addAll(data.sortedWith(WavLastComparator<TrackModel>()))
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        with(viewBind.list) {
            adapter = this@SimpleListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // The handler is cast to a function taking an Int.
        adapter.onItemClickListener = app.callback.UiActionHandler(this, 9) as (Int) -> Unit
    }

    // Binds the layout's child views, failing with the id of the first missing one.
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ListBinding {
        val view = inflater.inflate(2131558831, parent, false)
        var missingId = 2131363008
        val compat = ViewBindings.findChildViewById<View>(view, 2131363008) as LinearLayoutCompat?
        if (compat != null) {
            missingId = 2131363421
            val list = ViewBindings.findChildViewById<View>(view, 2131363421) as RecyclerView?
            if (list != null) {
                // Returned only when both views are found; otherwise the missing id is reported
                // below.
                return ListBinding(view as ConstraintLayout, compat, list)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    class WavLastComparator<T> : Comparator<TrackModel> {
        override fun compare(a: TrackModel, b: TrackModel): Int {
            val aIsWav = a.path.endsWith(
                ".wav", ignoreCase = true
            )
            val bIsWav = b.path.endsWith(
                ".wav", ignoreCase = true
            )
            // Both flags are negated before comparing and false sorts before true, so a .wav path
            // compares smaller: a.wav against b.mp3 gives false compareTo true, -1, putting the
            // .wav first; the suffix test ignores case.
            return !aIsWav compareTo !bIsWav
        }
    }
}
