/*
 * Drives the positive button of a ConfirmDialog through a countdown. It builds a flow from
 * SingleConfirmCountDownCoroutine and collects it into a collector that relabels the button on
 * each value. When the value reaches 0, the button becomes clickable and fully opaque.
 */
package app.ui.dialog

import com.frame.arch.view.shapeview.ShapeTextView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class PositiveButtonCoroutine(
    private val dialog: ConfirmDialog,
    private val button: ShapeTextView
) {
    private class CountDownTextCollector<T>(
        private val button: ShapeTextView,
        private val dialog: ConfirmDialog
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val countdownValue = (value as Number).toInt()
            // Only the final 0 restores clickability and full alpha. Earlier values change only
            // the label.
            if (countdownValue == 0) {
                button.text = dialog.context.getString(2131951913)
                button.isClickable = true
                button.alpha = 1.0f
            } else {
                // A tab and the remaining count in parentheses follow the label, such as "\t(3)".
                button.text =
                    dialog.context.getString(2131951913) + "\t($countdownValue)"
            }
        }

    }

    suspend fun run() {
        flow<Int> {
            // run suspends until the countdown finishes, about five seconds.
            SingleConfirmCountDownCoroutine().countDown(collector = this)
        }.collect(CountDownTextCollector(button = button, dialog = dialog))
    }
}
