package app.controller.base

import app.ui.base.StatusViewModel
import androidx.viewbinding.ViewBinding

/**
 * A [ViewBindingActivity] for screens that name only their binding type and keep the plain
 * [StatusViewModel]; their files import it under the name ViewBindingActivity.
 */
abstract class BindingActivity<VB : ViewBinding> : ViewBindingActivity<StatusViewModel, VB>()

/**
 * A [ViewBindingActivity] for screens that name neither type: the plain [StatusViewModel] and a
 * binding they cast where they use it.
 */
abstract class PlainBindingActivity : ViewBindingActivity<StatusViewModel, ViewBinding>()

/**
 * A [ViewBindingActivity] for screens that give their binding type first and their view model
 * second.
 */
abstract class BindingModelActivity<VB : ViewBinding, VM : StatusViewModel> : ViewBindingActivity<VM, VB>()

/**
 * A [ViewBindingActivity] for the settings screen, which names neither type but reads its view
 * model as [app.home.SettingViewModel].
 */
abstract class SettingBindingActivity : ViewBindingActivity<app.home.SettingViewModel, ViewBinding>()
