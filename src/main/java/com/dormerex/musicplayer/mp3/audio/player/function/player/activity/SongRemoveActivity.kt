/*
 * Shows a screen for removing songs: it builds its view binding by hand from an inflated layout,
 * asks RemoveSongViewModel to load its songs on a background dispatcher, and passes each
 * loadFinished value to an ActionDispatcher. initViews and initData each fetch the view model
 * through ViewModelProvider with this activity as owner. Both calls therefore resolve to the same
 * instance, so the load started in initViews is the one observed in initData.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.player.activity

import android.annotation.SuppressLint
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.ActionDispatcher
import ui.binding.ScrollListBinding
import com.dormerex.musicplayer.mp3.audio.player.R
import app.controller.base.ViewBindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.equalizer.list.TrackAdapter
import app.player.vm.RemoveSongViewModel

/**
 * Screen that lists the songs loaded by [RemoveSongViewModel].
 */
class SongRemoveActivity : ViewBindingActivity<RemoveSongViewModel, ScrollListBinding>() {

    lateinit var adapter: TrackAdapter

    override fun getTitleText(): String {
        return this.getString(R.string.song_remove)
    }

    override fun createViewBinding(): ScrollListBinding {
        // The layout is inflated with no parent and attachToRoot false; the returned view becomes
        // the binding root below.
        val view = this.layoutInflater.inflate(2131558449, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131363008
        val emptyLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363008)
        // Each lookup runs only after the previous one succeeded, and missingId moves forward each
        // time, so the thrown message names the first absent child.
        if (emptyLayout != null) {
            missingId = 2131363421
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363421)
            if (recyclerView != null) {
                // The root cast requires the inflated layout's top element to be a
                // LinearLayoutCompat; any other type throws ClassCastException.
                return ScrollListBinding(view as LinearLayoutCompat, emptyLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // The load runs on Dispatchers.IO inside lifecycleScope, so the coroutine is cancelled if
        // the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            ViewModelProvider(this@SongRemoveActivity)[RemoveSongViewModel::class.java].loadRemoveSongs()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        val vm = ViewModelProvider(this)[RemoveSongViewModel::class.java]
        // The observer is tied to this activity's lifecycle; ActionDispatcher is built with this
        // activity and 23 and handles every loadFinished value.
        vm.loadFinished.observe(this, Observer(ActionDispatcher(this, 23)))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
