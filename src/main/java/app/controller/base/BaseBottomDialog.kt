package app.controller.base

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.ui.dialog2.BaseDialog
import com.dormerex.musicplayer.mp3.audio.player.R

/**
 * Dialog with a view binding made by rootViewFactory. Subclasses either override the setup hooks
 * of BaseDialog directly or the initView / onDialogReady pair, which those hooks call in that
 * order.
 */
abstract class BaseBottomDialog<B : ViewBinding> @JvmOverloads constructor(
    context: FragmentActivity,
    rootViewFactory: (LayoutInflater) -> B,
    style: Int = R.style.ConfirmDialogStyle
) : BaseDialog<B>(context, rootViewFactory, style) {

    /** The dialog's own lifecycle: it starts when the dialog is shown and ends when it closes. */
    val lifecycleOwner: LifecycleOwner
        get() = this

    /** Whether back presses and taps outside may dismiss the dialog (Dialog.setCancelable). */
    var cancelable: Boolean = true
        @JvmName("cancelableFlag") get
        @JvmName("applyCancelable") set(value) {
            field = value
            setCancelable(value)
        }

    open fun initView() {}

    open fun onDialogReady() {}

    /** Data setup after the views; runs before onDialogReady. */
    open fun initData() {}

    override fun setupViews() = initView()

    override fun bindData() {
        initData()
        onDialogReady()
    }

    companion object {
        /** Same as BaseDialog's applyWindowLayout, with the dialog passed first. */
        @JvmStatic
        fun applyWindowLayout(dialog: BaseDialog<*>, width: Int, gravity: Int, flags: Int) {
            with(BaseDialog) { dialog.applyWindowLayout(width, gravity, flags) }
        }
    }
}
