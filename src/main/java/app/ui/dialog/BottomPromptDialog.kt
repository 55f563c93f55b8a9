/*
 * Provides a bottom-anchored text-entry dialog that opens the soft keyboard on its own and hides
 * it on dismiss. initView wires a watcher that shows a typed-length/limit counter, sets the click
 * handlers for the confirm and cancel buttons, and sizes the window to the full screen width.
 * Callers configure the dialog through setPromptText, setTextCallback, limitInputLength and
 * showPlaceholder. The counter reads its limit from whatever LengthFilter is on the input field at
 * the time of each change.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.actions.ActionDispatcher
import app.concurrent.DeferredAction
import app.controller.base.BaseBottomDialog
import app.library.EmptyTextWatcher
import app.ui.KeyboardFragments
import app.ui.ViewClicks
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.EditDialogBinding

class BottomPromptDialog(
    context: FragmentActivity
) : BaseBottomDialog<EditDialogBinding>(
    context = context,
    rootViewFactory = EditDialogBinding::inflate
) {
    private companion object {
        /**
         * Used as the counter's limit when the input field has no LengthFilter.
         */
        private const val initialValue = 0
    }

    /**
     * The rename keeps the property's generated setter from clashing with the setTextCallback
     * function below, which has the same JVM signature.
     */
    @set:JvmName("assignTextCallback")
    var textCallback: ((String) -> Unit)? = null

    override fun onDialogReady() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        with(receiver = binding) {
            // The watcher gets this dialog's own binding, so the counter and the filter lookup
            // work on the same views.
            inputField.addTextChangedListener(
                PromptDialogWatcher(
                    binding = this,
                    dialog = this@BottomPromptDialog
                )
            )
            ViewClicks.setOnClick(confirmButton, DeferredAction(4, this@BottomPromptDialog, this))
            ViewClicks.setOnClick(cancelButton, ActionDispatcher(this@BottomPromptDialog, 14))
            // The window spans the full screen width and sits at the bottom of the screen.
            applyWindowLayout(
                this@BottomPromptDialog,
                ScreenUtils.getScreenWidth(),
                Gravity.BOTTOM,
                2
            )

            // Give the dialog time to show before opening the keyboard.
            lifecycleScope.launch {
                // The keyboard is requested 200 ms after launch rather than at once. The launched
                // coroutine is tied to lifecycleScope.
                delay(timeMillis = 200)
                KeyboardFragments.showKeyboard(
                    activity = activity,
                    editText = inputField
                )
            }
        }
    }

    /**
     * The cursor goes to the end of the new text. Any exception while setting the text is
     * swallowed, so the call never fails for the caller.
     */
    fun setPromptText(s: String) {
        try {
            with(receiver = binding.inputField) {
                setText(s)
                setSelection(s.length)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This call also changes the confirm button's label besides storing the callback.
     */
    fun setTextCallback(
        callback: (String) -> Unit
    ) = with(receiver = binding) {
        confirmButton.setText(2131951913)
        this@BottomPromptDialog.textCallback = callback
    }

    /**
     * Any filters already on the field are replaced. The limit of 50 then appears as the counter's
     * denominator.
     */
    fun limitInputLength() = with(receiver = binding.inputField) {
        setFilters(
            arrayOf(
                InputFilter.LengthFilter(50)
            )
        )
    }

    /**
     * The message and the hint show the same string resource.
     */
    fun showPlaceholder() = with(receiver = binding) {
        messageText.setText(2131951993)
        inputField.setHint(2131951993)
    }

    override fun dismiss() {
        super.dismiss()
        // The keyboard is hidden after the base dismiss runs.
        KeyboardFragments.hideKeyboard(activity = activity)
    }

    // Shows "current length/max length" for the input field.
    private class PromptDialogWatcher(
        private val binding: EditDialogBinding,
        private val dialog: BottomPromptDialog
    ) : EmptyTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            // With limitInputLength applied, typing 12 characters shows "12/50". Without a
            // LengthFilter it shows "12/0".
            val maxLength = with(receiver = dialog.binding.inputField) {
                filters.firstNotNullOfOrNull { any ->
                    (any as? InputFilter.LengthFilter)?.max
                } ?: initialValue
            }
            binding.titleText.text = "${editable.toString().length}/$maxLength"
        }
    }
}
