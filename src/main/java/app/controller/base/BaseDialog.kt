package app.controller.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose content is a view binding, inflated by bindingFactory when the dialog is built.
 * onCreate runs initView, then onInitData; each does nothing unless overridden. Being a
 * lifecycle owner, a subclass can launch work in lifecycleScope that ends with the dialog. It is
 * not shown for a finishing or destroyed activity.
 */
abstract class BaseDialog<VB : ViewBinding>(
    val hostActivity: FragmentActivity,
    bindingFactory: (LayoutInflater) -> Any?,
    style: Int,
) : AppCompatDialog(hostActivity, style) {

    @Suppress("UNCHECKED_CAST")
    val binding: VB = bindingFactory.invoke(hostActivity.layoutInflater) as VB

    init {
        setContentView(binding.root)
    }

    open fun initView() {}

    open fun onInitData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        onInitData()
    }

    override fun show() {
        if (hostActivity.isDestroyed || hostActivity.isFinishing) return
        super.show()
    }
}
