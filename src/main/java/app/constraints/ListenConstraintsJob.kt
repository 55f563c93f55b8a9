/*
 * Relays WorkManager constraint changes for one work spec to a callback. run collects the
 * tracker's flow, and the nested collector passes each state to the listener, paired with that
 * spec. run suspends until the flow ends or the coroutine is cancelled.
 */
package app.constraints

import kotlinx.coroutines.flow.FlowCollector
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as ConstraintsCallback
import androidx.work.impl.constraints.WorkConstraintsTracker

class ListenConstraintsJob(
    private val tracker: WorkConstraintsTracker,
    private val workSpec: WorkSpec,
    private val listener: ConstraintsCallback
) {

    // Forwards every constraints state tracked for the work spec to the listener.
    suspend fun run() {
        tracker.track(workSpec).collect(ConstraintsStateCollector(listener, workSpec))
    }

    class ConstraintsStateCollector(
        private val listener: ConstraintsCallback,
        private val workSpec: WorkSpec
    ) : FlowCollector<ConstraintsState> {

        /**
         * Emit runs in the collecting coroutine, so the listener gets states one at a time, in the
         * order the flow emits them.
         */
        override suspend fun emit(value: ConstraintsState) {
            listener.onConstraintsStateChanged(workSpec, value)
        }
    }
}
