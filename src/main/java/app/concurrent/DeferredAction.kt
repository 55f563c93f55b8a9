package app.concurrent

import android.view.View
import app.ui.dialog.BottomPromptDialog
import ui.binding.EditDialogBinding

/**
 * Click action of the prompt dialog's confirm button (kind 4, the only kind used): hands the text
 * typed so far to the dialog's text callback, then closes the dialog, which also hides the
 * keyboard.
 */
class DeferredAction(
    private val kind: Int,
    private val dialog: BottomPromptDialog,
    private val binding: EditDialogBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val text = binding.inputField.text?.toString().orEmpty()
        dialog.textCallback?.invoke(text)
        dialog.dismiss()
    }
}
