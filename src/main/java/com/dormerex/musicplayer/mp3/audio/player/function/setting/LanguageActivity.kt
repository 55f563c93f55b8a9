/*
 * Shows the languages from LanguageUtils.getLanguagesSortedForLocale in a single choice list and
 * turns the subtitle view into a finish button. initViews builds the adapter, keeps it in the
 * adapter field and sets it on the RecyclerView. It also gives the finish button a
 * CallbackDispatcher built with this activity. isLanguageChanged starts false and is not set
 * inside this class.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.setting

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.LinearRecyclerBinding
import app.callback.CallbackDispatcher
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.base.layout.FixLayoutManager
import app.controller.base.BindingActivity as ViewBindingActivity
import app.library.LanguageUtils
import app.ui.list.SingleChoiceAdapter
import app.ui.ViewClicks

/**
 * Screen that shows a list of supported languages.
 */
class LanguageActivity : ViewBindingActivity<LinearRecyclerBinding>() {

    lateinit var adapter: SingleChoiceAdapter

    override fun getTitleText(): String {
        return getString(R.string.language)
    }

    override fun createViewBinding(): LinearRecyclerBinding {
        val view = this.layoutInflater.inflate(2131558437, null, false)
        // Only one child is required, so its id is used directly in the error instead of a running
        // missingId.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363415)
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(2131363415)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return LinearRecyclerBinding(view as LinearLayout, recyclerView)
    }

    override fun initViews() {
        this.getViewBinding<LinearRecyclerBinding>().run {
            this.recyclerView.run {
                this.layoutManager = FixLayoutManager(this@LanguageActivity)
                // The field and the RecyclerView hold the same adapter instance, so any state held
                // in the adapter can be read back through the field.
                this@LanguageActivity.adapter = SingleChoiceAdapter(LanguageUtils.getLanguagesSortedForLocale())
                this.adapter = this@LanguageActivity.adapter
            }
        }

        // subtitleView may be null; the safe call then skips this block, and no finish button is
        // shown.
        this.subtitleView?.run {
            this.visibility = View.VISIBLE
            this.setTextColor(this@LanguageActivity.getColor(R.color.color_1EB2FB))
            this.text = this@LanguageActivity.getString(R.string.finish)
            ViewClicks.setClickListener(this, CallbackDispatcher(this@LanguageActivity, 2))
        }
    }

    override fun initData() {
    }

    var isLanguageChanged = false
}
