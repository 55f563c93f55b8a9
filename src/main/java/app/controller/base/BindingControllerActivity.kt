package app.controller.base

import app.ui.base.StatusViewModel
import androidx.viewbinding.ViewBinding

/** A [BaseControllerActivity] for screens that name only their binding type. */
abstract class BindingControllerActivity<VB : ViewBinding> : BaseControllerActivity<StatusViewModel, VB>()

/** A [BaseControllerActivity] for screens that name neither type. */
abstract class PlainControllerActivity : BaseControllerActivity<StatusViewModel, ViewBinding>()
