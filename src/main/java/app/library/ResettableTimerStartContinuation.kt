package app.library

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

object ResettableTimerStartContinuation {

    class TimerTickCollector(private val holder: PositionFlowHolder) : FlowCollector<Long> {
        /**
         * Each tick is stored in the state flow before onValue runs, so a listener already reads
         * the new value.
         */
        override suspend fun emit(value: Long) {
            val timeSeconds = value
            holder.stateFlow.value = timeSeconds
            holder.onValue.invoke(timeSeconds)
        }
    }

    suspend fun start(holder: PositionFlowHolder) {

        // Emit once at start so the timer runs before the first reset signal
        val sourceTimerFlow = holder.channel.onStart { emit(Unit) }

        // Every reset signal cancels the running timer and starts a new one
        val transformedFlow = sourceTimerFlow.flatMapLatest {
            holder.timerFlow()
        }

        // Suspends for as long as the reset flow stays open.
        transformedFlow.collect(TimerTickCollector(holder))
    }
}

/**
 * The ticks of one timer run: 0 at once, then one more each second, until a reset signal on the
 * holder's channel starts a new run.
 */
private fun PositionFlowHolder.timerFlow(): Flow<Long> = flow {
    var seconds = 0L
    while (true) {
        emit(seconds)
        delay(1000L)
        seconds++
    }
}
