/*
 * Shows the presets from `PresetFactory.createPresets` in a `RecyclerView`, with native-ad
 * placeholders inserted at indexes 4 and 15. It follows the same `initView`, `createViewBinding`
 * and `initData` steps as `EqualizerPresetFragment`. It differs in taking its presets from the
 * factory instead of a local table, inflating `list_home`, passing `false` to `BaseFragment` and
 * building its adapter through `HomeAdapterInitializer`.
 */
package app.init

import app.list.adapter.onListScrolled
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.equalizer.adapter.EqualizerItemAdapter
import app.equalizer.engine.PresetFactory
import folder.ListItem
import app.playlist4.PlaylistUtils
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.R
import equalizer.EqualizerMode
import ui.binding.ConstraintListBinding

@SuppressLint("NotifyDataSetChanged")
class HomeFragment() : BaseFragment<StatusViewModel, ConstraintListBinding>(false) {

    val items = ArrayList<ListItem>()
    val adapter = lazy(HomeAdapterInitializer(this, 0))



    override fun initView() {
        // Clearing first means repeated `initView` calls replace the list instead of appending
        // duplicates.
        items.clear()
        // The factory result is cast to `List<EqualizerMode>` without an element check, so an
        // entry of another type would only fail later, where it is used.
        val
                mutableList2: List<EqualizerMode> = PresetFactory.createPresets() as List<EqualizerMode>

        // -----------------------------------------------------------
        // Insert Ad Native at index 4
        // -----------------------------------------------------------
        val adNative = EqualizerMode(0, 0, 0, false, arrayOf<Int>(), "",0)
        adNative.viewType = 1
        adNative.placement = "home_list_native"

        val listWithTopAd = PlaylistUtils.insertItemAt(
            mutableList2,
            adNative,
            4
        )

        // -----------------------------------------------------------
        // Insert Ad Native at index 15
        // -----------------------------------------------------------
        val adNative2 = EqualizerMode(0, 0, 0, false, arrayOf<Int>(), "",0)
        adNative2.viewType = 1
        adNative2.placement = "home_list_native2"

        // As in the preset fragment, index 15 is counted after the first placeholder is already in
        // the list.
        val finalList = PlaylistUtils.insertItemAt(listWithTopAd, adNative2, 15)

        // Add to main list
        items.addAll(finalList)
    }



    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ConstraintListBinding {
        val root = layoutInflater.inflate(R.layout.list_home, null, false)

        // The list view is looked up by a numeric resource id. When it is absent, the code below
        // throws with that id's resource name.
        val itemList = ViewBindings.findChildViewById<RecyclerView>(root, 2131363423)

        if (itemList == null) {
            val missingId = root.getResources().getResourceName(2131363423)
            throw NullPointerException("Missing required view with ID: ${missingId}")
        }

        // The layout root must be a `ConstraintLayout`, or this cast throws.
        return ConstraintListBinding(root as ConstraintLayout, itemList)
    }


    override fun initData() {
        val b = binding
        val a = adapter.value as EqualizerItemAdapter
        b.recyclerView.adapter = a
        b.recyclerView.layoutManager = LinearLayoutManager(activity)
        // With no item animator, rows redraw without the default change animations.
        b.recyclerView.itemAnimator = null
        b.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                val adAdapter = adapter.value as EqualizerItemAdapter

                // Each scroll event reaches `onListScrolled` on the adapter that the lazy already
                // created in `initData`.
                adAdapter.onListScrolled()
            }
        })

    }

}
