package app.controller.base

import app.ui.base.StatusViewModel
import androidx.viewbinding.ViewBinding

/** A [BaseControllerActivity] for screens that name only their binding type. */
abstract class BindingControllerActivity<VB : ViewBinding> : BaseControllerActivity<StatusViewModel, VB>() {
    /** Whether the screen's list should be redrawn in full (a batch screen with every row selected). */
    open fun shouldRefresh(): Boolean = false
}

/**
 * A [BaseControllerActivity] for screens that name neither type; like every [ViewBindingActivity]
 * it may build itself through the step hooks (inflateViewBinding, initView, observeViewModel,
 * initIntentData, getLayoutId).
 */
abstract class PlainControllerActivity : BaseControllerActivity<StatusViewModel, ViewBinding>()
