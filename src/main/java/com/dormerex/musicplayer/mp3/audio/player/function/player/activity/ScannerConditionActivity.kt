/*
 * Shows and changes two scan conditions, each an Int in PreferenceStore with a default of 1.
 * initViews fills two view-model lists with four SelectableItems and marks the stored choice in
 * each. The hasSongs LiveData then serves as a refresh signal: its observer writes each list's
 * selected label into the two text views. onSongsChanged stores the first selected item from a
 * callback and sets hasSongs to redraw. initData attaches a separate click dispatcher to each of
 * four rows.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.player.activity

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.actions.GuardedActionDispatcher
import app.controller.base.ViewBindingActivity
import ui.binding.SettingsRowBinding
import app.callback.CallbackDispatcher
import com.frame.arch.view.shapeview.ShapeLinearLayout
import app.folder.ScannerAction
import app.ui.callback.PlaylistListener
import app.main.MultiClickAction
import model.SelectableItem
import prefs.PreferenceStore
import app.ads5.setOnClick
import androidx.viewbinding.ViewBindings
import app.player.vm.FolderViewModel

class ScannerConditionActivity : ViewBindingActivity<FolderViewModel, SettingsRowBinding>(), PlaylistListener {

    companion object {
        const val NO_INDEX = 0
    }

    @JvmField var multiSelect = false
    /**
     * Each item carries its own key, so one callback serves both lists. If nothing is selected,
     * nothing is stored, but the labels are still refreshed.
     */
    override fun onSongsChanged(data: ArrayList<SelectableItem>) {
        val viewModel = (viewModel as FolderViewModel)
        data.firstOrNull { it.selected }?.let {
            PreferenceStore.putInt(it.value, it.key)
        }
        // Assigning true again still notifies observers, because setValue dispatches on every set;
        // this is what redraws the labels.
        viewModel.hasSongs.value = true
    }

    override fun getTitleText(): String = getString(2131952407)
    override fun createViewBinding(): SettingsRowBinding {
        val view = layoutInflater.inflate(2131558444, null, false)
        // id follows the lookup in progress, so the exception names the first view that was not
        // found.
        var id = 2131362436
        val contentPanel = ViewBindings.findChildViewById<ShapeLinearLayout>(view, 2131362436)
        if (contentPanel != null) {
            id = 2131363758
            val headerRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363758)
            if (headerRow != null) {
                id = 2131363759
                val headerText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363759)
                if (headerText != null) {
                    id = 2131363760
                    val actionRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363760)
                    if (actionRow != null) {
                        id = 2131363761
                        val actionText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363761)
                        if (actionText != null) {
                            id = 2131363762
                            val footerRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363762)
                            if (footerRow != null) {
                                return SettingsRowBinding(
                                    view as LinearLayoutCompat, contentPanel, headerRow, headerText,
                                    actionRow, actionText, footerRow
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initViews() {
        val viewModel = (viewModel as FolderViewModel)
        // A stored value outside 1–4 matches no item; nothing is selected and the label shows
        // empty text.
        val value = PreferenceStore.getInt("Ira758zUrB", 1)
        viewModel.folders.apply {
            clear()
            add(SelectableItem(1, "Ira758zUrB", getString(2131952418)))
            add(SelectableItem(2, "Ira758zUrB", getString(2131952416)))
            add(SelectableItem(3, "Ira758zUrB", getString(2131952417)))
            add(SelectableItem(4, "Ira758zUrB", getString(2131952415)))
            // Values 1–4 are distinct, so at most one item per list is marked.
            find { it.value == value }?.selected = true
        }

        val value2 = PreferenceStore.getInt("UdpIszkSK7", 1)
        viewModel.selectedFolders.apply {
            clear()
            add(SelectableItem(1, "UdpIszkSK7", getString(2131952404)))
            add(SelectableItem(2, "UdpIszkSK7", getString(2131952406)))
            add(SelectableItem(3, "UdpIszkSK7", getString(2131952405)))
            add(SelectableItem(4, "UdpIszkSK7", getString(2131952415)))
            find { it.value == value2 }?.selected = true
        }

        // Set before observe, so the observer receives this value once the activity is active and
        // fills both labels on first display.
        viewModel.hasSongs.value = true
        (viewModel as FolderViewModel).hasSongs.observe(this) {
            // Show the currently selected option of each condition
            val model = (viewModel as FolderViewModel)
            mViewBinding.titleText.text = model.folders.firstOrNull { item -> item.selected }?.label
            mViewBinding.subtitleText.text = model.selectedFolders.firstOrNull { item -> item.selected }?.label
        }
    }

    override fun initData() {
        // Each row gets its own handler with the activity passed in; the integer arguments are
        // interpreted by those handler classes.
        mViewBinding.headerRow.setOnClick(GuardedActionDispatcher(5, this, this))
        mViewBinding.actionRow.setOnClick(MultiClickAction(3, this, this))
        mViewBinding.footerRow.setOnClick(CallbackDispatcher(this, 20))
        mViewBinding.contentPanel.setOnClick(ScannerAction(2, this, this))
    }

    /**
     * Reports multiSelect, which is false unless something outside this class sets the public
     * field.
     */
    override val isCompressSetScreen: Boolean get() = multiSelect
}
