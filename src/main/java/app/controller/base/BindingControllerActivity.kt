package app.controller.base

import app.ui.base.StatusViewModel
import androidx.viewbinding.ViewBinding
import com.dormerex.musicplayer.mp3.audio.player.R

/** A [BaseControllerActivity] for screens that name only their binding type. */
abstract class BindingControllerActivity<VB : ViewBinding> : BaseControllerActivity<StatusViewModel, VB>()

/**
 * A [BaseControllerActivity] for screens that name neither type. Besides the usual
 * createViewBinding/initViews/initData overrides, a screen may build itself through the steps
 * [inflateViewBinding], [initView], [observeViewModel] and [initIntentData], and give its
 * background colour resource through [getLayoutId].
 */
abstract class PlainControllerActivity : BaseControllerActivity<StatusViewModel, ViewBinding>() {

    open fun inflateViewBinding(): ViewBinding =
        throw IllegalStateException("${javaClass.name} overrides neither createViewBinding nor inflateViewBinding")

    override fun createViewBinding(): ViewBinding = inflateViewBinding()

    /** Background colour resource of the screen. */
    open fun getLayoutId(): Int = R.color.black

    override fun getBackgroundColorRes(): Int = getLayoutId()

    open fun initView() {}

    /** Registers the screen's observers; runs before [initIntentData]. */
    open fun observeViewModel() {}

    /** Reads the starting intent and loads what it names. */
    open fun initIntentData() {}

    override fun initViews() {
        initView()
    }

    override fun initData() {
        observeViewModel()
        initIntentData()
    }
}
