package app.controller.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.dormerex.musicplayer.mp3.audio.player.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet whose content is a view binding: the binding is inflated by bindingFactory and set
 * as content when the dialog is built. onCreate runs setupViews, bindData and initData, in that
 * order; each does nothing unless a subclass overrides it. The sheet is not shown for a finishing
 * or destroyed activity.
 */
abstract class BaseBindingDialog<VB : ViewBinding>(
    @JvmField val activity: FragmentActivity,
    bindingFactory: (LayoutInflater) -> Any?,
    style: Int = R.style.BottomSheetDialogStyle,
) : BottomSheetDialog(activity, style) {

    @Suppress("UNCHECKED_CAST")
    val binding: VB = bindingFactory.invoke(activity.layoutInflater) as VB

    init {
        setContentView(binding.root)
    }

    open fun setupViews() {}

    open fun bindData() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        bindData()
        initData()
    }

    override fun show() {
        if (activity.isDestroyed || activity.isFinishing) return
        super.show()
    }
}
