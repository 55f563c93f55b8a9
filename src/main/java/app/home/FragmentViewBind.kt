package app.home

import androidx.viewbinding.ViewBinding
import app.base.BaseFragment

/**
 * The fragment's binding under the call form the tab screens use (getViewBind()); a member of that
 * name would clash with the getter of BaseFragment.viewBind on the JVM.
 */
fun <VB : ViewBinding> BaseFragment<*, VB>.getViewBind(): VB = viewBind
