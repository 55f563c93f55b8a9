/*
 * Shows the session and presets equalizer lists as two pager tabs and keeps the selection marks in
 * both lists in step. initView fills the ordered fragments map and builds the pager adapter from
 * its values. initData, which needs that adapter, attaches it and binds tab titles from the same
 * keys. When the host is EqualizerActivity, observeViewModel watches the activity's presets and
 * hands each value to a handler. syncSelection copies one mode's selected state into whichever
 * list holds its id and clears every other marked row.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.main.fragment

import app.adapter.EqualizerPagerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import ui.binding.FragmentEqualizerBinding
import app.callback.MultiActionHandler
import app.callbacks2.WidgetQueryFunction
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import equalizer.EqualizerMode
import ext.findChildFragment
import app.init.EqualizerPresetFragment as PresetsFragment
import app.init.HomeFragment as SessionInfo
import app.ui.base.StatusViewModel
import app.equalizer.viewmodel.EqualizerViewModel

class EqualizerFragment :
    BaseFragment<StatusViewModel, FragmentEqualizerBinding>() {
    /**
     * Keys are tab titles, and insertion order sets the tab and page order; two equal titles would
     * collapse into one entry.
     */
    val fragments = LinkedHashMap<String, Fragment>()
    var adapter: EqualizerPagerAdapter? = null

    override fun initView() {
        // 初始化fragment以及标签项
        fragments.apply {
            // Clearing first keeps the map to just the two entries put below.
            clear()
            put(getString(R.string.session), findChildFragment(SessionInfo::class.java))
            put(getString(R.string.presets), findChildFragment(PresetsFragment::class.java))
        }.also {
            val fragmentList = mutableListOf<Fragment>()
            for (key in it.keys) {
                // Only non-null fragments become pages, while every key still gets a tab.
                it[key]?.let { fragmentList.add(it) }
                getViewBind().tabLayout.addTab(key)
            }
            // Stays null until initView has run.
            adapter = EqualizerPagerAdapter(childFragmentManager, lifecycle, fragmentList)
        }
    }

    override fun initData() {
        getViewBind().apply {
            pager.adapter = adapter
            // The limit equals the page count, so every page is kept beside the visible one and
            // syncSelection can reach both lists.
            pager.offscreenPageLimit = fragments.size
            tabLayout.setOnTabListener(WidgetQueryFunction(8))
            val keys = ArrayList<String>(fragments.size)
            // Keys are copied in map order, so the mediator matches each title to the page at the
            // same position.
            for ((k, _) in fragments) { keys.add(k) }
            tabLayout.setMediator(pager, keys)
        }
    }

    /**
     * A null item leaves both lists untouched.
     */
    fun syncSelection(item: EqualizerMode?) {
        when {
            item != null -> {
                for (f in fragments) {
                    when (f.value) {
                        is SessionInfo -> {
                            val sessionInfo = f.value as SessionInfo
                            val modes = sessionInfo.items
                            val adapter = sessionInfo.adapter
                            // Example: ids 1, 2, 3 with 2 marked and item id 3 selected give row 3
                            // set and refreshed, row 2 cleared and refreshed, and row 1 left
                            // alone.
                            modes.forEachIndexed { index, model ->
                                when (model.id) {
                                    item.id -> {
                                        model.isSelect = item.isSelect
                                        // The matching row is refreshed even when its state did
                                        // not change.
                                        adapter.value.notifyItemChanged(index)
                                    }
                                    else -> {
                                        if (model.isSelect) {
                                            model.isSelect = false
                                            adapter.value.notifyItemChanged(index)
                                        }
                                    }
                                }
                            }
                        }
                        is PresetsFragment -> {
                            val presetsFragment = f.value as PresetsFragment
                            val modes = presetsFragment.items
                            val adapter = presetsFragment.adapter
                            // Same rule as the session list: match gets the item's state, other
                            // marked rows are cleared.
                            modes.forEachIndexed { index, model ->
                                when (model.id) {
                                    item.id -> {
                                        model.isSelect = item.isSelect
                                        adapter.value.notifyItemChanged(index)
                                    }
                                    else -> {
                                        if (model.isSelect) {
                                            model.isSelect = false
                                            adapter.value.notifyItemChanged(index)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }

            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val targetActivity = getActivity()
        // Any other host activity gets no presets observer.
        if (targetActivity != null && targetActivity is EqualizerActivity) {
            // 获取模式列表进行初始化选择
            val presets = (targetActivity.viewModel as EqualizerViewModel).presets
            val handler = MultiActionHandler(5, this, targetActivity)
            // The observer is bound to this fragment's lifecycle.
            presets.observe(this) { value -> handler.invoke(value) }
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentEqualizerBinding {
        // Passing false leaves attaching the root view to the caller.
        return FragmentEqualizerBinding.inflate(inflater, parent, false)
    }

}
