package dialogs

import androidx.fragment.app.FragmentActivity
import app.callbacks2.WidgetQueryFunction
import app.controller.base.BaseBindingDialog
import ui.binding.ProgressShapeBinding

/**
 * Progress dialog of one song's compression: the song title, a progress bar the compress results
 * move, and the action button. Tapping the button runs onCancel, closes the dialog and then runs
 * onDoneAction (the compress screen finishes itself through it). mSongId keeps the output the
 * dialog stands for.
 */
class CompressDialog(activity: FragmentActivity, private val onCancel: () -> Unit) :
    BaseBindingDialog<ProgressShapeBinding>(activity, WidgetQueryFunction(1)) {

    /** The binding, under the name the compress screen uses. */
    val viewBind: ProgressShapeBinding
        get() = binding

    var mSongId: String? = null

    var onDoneAction: (() -> Unit)? = null

    override fun setupViews() {
        // The progress can only be left through the button, not by tapping outside.
        setCancelable(false)
        binding.shapeText.setOnClickListener {
            onCancel()
            dismiss()
            onDoneAction?.invoke()
        }
    }
}
