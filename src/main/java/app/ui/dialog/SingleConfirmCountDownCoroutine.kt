/*
 * Produces the integer sequence behind the confirm-button countdown by emitting into a supplied
 * FlowCollector.
 */
package app.ui.dialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private const val COUNTDOWN_SECONDS = 5

class SingleConfirmCountDownCoroutine {
    // Emits 5 down to 1, one per second, then 0 after the last second.
    suspend fun countDown(
        collector: FlowCollector<Int>
    ) {
        repeat(
            times = COUNTDOWN_SECONDS
        ) { second ->
            val countdown = COUNTDOWN_SECONDS - second
            collector.emit(value = countdown)
            delay(timeMillis = 1000)
            // The extra 0 is emitted only on the last iteration, after its delay.
            if (countdown == 1) {
                collector.emit(value = 0)
            }
        }
    }
}
