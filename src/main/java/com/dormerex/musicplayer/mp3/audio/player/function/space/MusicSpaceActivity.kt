/*
 * Storage overview screen that shows a list of space details, used and total sizes and a loading
 * indicator, driven by SpaceViewModel. Every change to the history table's LiveData is passed to
 * refreshSpace. The observers on isLoading, usedSpace and percentUsed then push the results into
 * the adapter and into handler objects created with numeric codes. All observers are tied to this
 * activity's lifecycle, so they receive values only while it is started and are removed when it is
 * destroyed.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.space

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import app.tracklist.InfoAdapter
import ads.delegate.BannerOrNativeDelegate
import app.controller.base.ViewBindingActivity
import ui.binding.NativeOrBannerListBinding
import ui.binding.ProfileHeaderBinding
import db.historyDao
import app.files.SpaceViewModel

class MusicSpaceActivity : ViewBindingActivity<SpaceViewModel, NativeOrBannerListBinding>() {

    override val isForegroundAdScreen: Boolean get() = true

    companion object {
        const val DEFAULT_ITEM = 0
    }

    /**
     * While this is null, the submitList call below does nothing because of the safe call.
     */
    var adapter: InfoAdapter? = null

    override fun getTitleText(): String = getString(R.string.storage)

    /**
     * The app bar must be present but is not passed to the binding. The header view is bound
     * through ProfileHeaderBinding and that result is not kept.
     */
    override fun createViewBinding(): NativeOrBannerListBinding {
        val view = layoutInflater.inflate(2131558441, null, false)
        var id = 2131362314
        run {
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            id = 2131362637
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = 2131362666
            val header = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            ProfileHeaderBinding.bind(header)
            id = 2131363302
            val nativeBanner = ViewBindings.findChildViewById<NativeOrBannerView>(view, id) ?: return@run
            id = 2131363360
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = 2131363416
            val rvSpace = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = 2131363741
            val tvUsedSize = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363779
            val tvTotalSize = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = 2131363914
            val lineView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            return NativeOrBannerListBinding(
                view as ConstraintLayout, adContainer, nativeBanner, progressBar, rvSpace,
                tvUsedSize, tvTotalSize, lineView
            )
        }
        // Reached only when a required view is missing; id holds the one not found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Each loading-state change is forwarded to a SwitchLambda built with code 4.
        viewModel.isLoading.observe(this) { isLoading -> app.actions.SwitchLambda(this, 4).invoke(isLoading)
        }

        // Each new used-space value rebuilds the info list through the view model and is also
        // passed to ClickActionHandler with code 5.
        viewModel.usedSpace.observe(this) { usedSpace ->
            adapter?.submitList(viewModel.buildSpaceInfoList(usedSpace))
            app.callback.ClickActionHandler(this, 5).invoke(usedSpace)
        }


        // The percentage goes to a LambdaDispatcher built with code 3.
        viewModel.percentUsed.observe(this) { percentUsed -> app.common.LambdaDispatcher(this, 3).invoke(percentUsed)

        }

        // LiveData redelivers the current rows on every table change and after the activity
        // restarts, so refreshSpace may run many times.
        MyApp.instance.historyDao.getAllLiveData().observe(this) { items ->
            viewModel.refreshSpace(items)
        }
    }

    override fun initView() {
        viewBinding.apply {
            // The delegate is created for its side effects and no reference to it is kept.
            BannerOrNativeDelegate(nativeView, this@MusicSpaceActivity, "subpage_banner", onVisibilityChanged = { })
        }
    }
}
