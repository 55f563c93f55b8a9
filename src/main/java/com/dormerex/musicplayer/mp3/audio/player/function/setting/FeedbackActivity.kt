/*
 * Collects feedback through a text field, a list of options and a submit button, with
 * ThemeViewModel behind it. observeUiState subscribes to the view model's items and isLoading
 * values. initData sets the options list to a lazily built adapter with a flow layout and wires
 * the button. isLyricsEditScreen answers true to the base class.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.setting

import android.annotation.SuppressLint
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.EditListBinding
import app.callbacks.MultiActionCallback
import app.callbacks.ThemeViewModel
import com.frame.arch.view.shapeview.ShapeEditText
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.views.FlowLayoutManager
import app.common.LambdaDispatcher
import app.common.ThunkFunction0
import app.controller.base.ViewBindingActivity
import app.ui.list.OptionAdapter
import observers.ActivityCallback
import app.ui.ViewClicks

@SuppressLint("NotifyDataSetChanged")
/**
 * Screen for collecting user feedback.
 */
class FeedbackActivity : ViewBindingActivity<ThemeViewModel, EditListBinding>() {

    /**
     * The adapter is built on first access by ThunkFunction0 with this activity and 1. initData
     * casts it to OptionAdapter, so any other type throws ClassCastException there.
     */
    val adapter by lazy(ThunkFunction0(this, 1))

    override fun getTitleText(): String {
        return this.getString(R.string.feet_back)
    }

    override val isLyricsEditScreen: Boolean get() {
        return true
    }

    override fun observeUiState() {
        super.observeUiState()
        // The observers are tied to this activity's lifecycle and stop once it is destroyed.
        this.getViewModel<ThemeViewModel>().items.observe(this, Observer(LambdaDispatcher(this, 2)))
        // isLoading gets two separate observers, ActivityCallback and ActionDispatcher2, both
        // built with this activity and 3.
        this.getViewModel<ThemeViewModel>().isLoading.observe(this, Observer(ActivityCallback(this, 3)))
        this.getViewModel<ThemeViewModel>().isLoading.observe(this, Observer(app.actions.ActionDispatcher2(this, 3)))
    }

    /**
     * The list is public and exposed to Java as a plain field; it starts empty and is not written
     * to within this class.
     */
    @JvmField
    val items = ArrayList<Any>()

    override fun createViewBinding(): EditListBinding {
        val view = this.layoutInflater.inflate(2131559101, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131363847
        // The children are checked in the order button, edit field, list, and the first one
        // missing is named in the error.
        val shapeTextView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131363847)
        if (shapeTextView != null) {
            missingId = 2131362608
            val editText = ViewBindings.findChildViewById<ShapeEditText>(view, 2131362608)
            if (editText != null) {
                missingId = 2131363889
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363889)
                if (recyclerView != null) {
                    return EditListBinding(view as LinearLayoutCompat, shapeTextView, editText, recyclerView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        //Nothing TODO

    }

    override fun initData() {
        this.getViewBinding<EditListBinding>().run {
            this.recyclerView.run {
                this.adapter = this@FeedbackActivity.adapter as OptionAdapter
                // Options are laid out by FlowLayoutManager, built with this activity, instead of
                // a linear list.
                this.layoutManager = FlowLayoutManager(this@FeedbackActivity)
            }

            //Button Click
            ViewClicks.setClickListener(this.shapeTextView, MultiActionCallback(0, this, this@FeedbackActivity))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
