/*
 * Bottom-sheet dialog with two labels over a FourTextBinding. bindData sets this dialog as the
 * click listener of both labels. labelSecond closes the sheet and then runs onConfirm. labelFirst
 * closes it and then runs onCancel.
 */
package app.controller.base

import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog2.BaseBottomSheetDialog
import app.util.PermissionLifecycleAction
import ui.binding.FourTextBinding

class ActionSheetDialog(activity : FragmentActivity, listener : (LayoutInflater) -> FourTextBinding) :
    BaseBottomSheetDialog<FourTextBinding>(activity, listener), View.OnClickListener {

    var onConfirm: PermissionLifecycleAction? = null
    var onCancel: (() -> Unit)? = null
    override fun setupViews() {}

    override fun bindData() {
        binding.apply {
            labelSecond.setOnClickListener(this@ActionSheetDialog)
            labelFirst.setOnClickListener(this@ActionSheetDialog)
        }
    }

    /**
     * Views are matched by identity against the binding. Any other view is ignored, and a callback
     * left null is skipped.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.labelSecond -> {
                // dismiss runs before the callback, so the sheet is already closing when the
                // callback starts another screen or dialog.
                dismiss()
                onConfirm?.invoke()
            }

            binding.labelFirst -> {
                dismiss()
                onCancel?.invoke()
            }
        }
    }
}
