package library

import app.library.PositionFlowHolder
import app.library.ResettableTimerStartContinuation

/**
 * The ticker job of a PositionFlowHolder: counts seconds into the holder's state flow and restarts
 * from 0 on each reset signal, for as long as the calling coroutine lives.
 */
class PositionTicker(private val holder: PositionFlowHolder) {
    suspend fun run() = ResettableTimerStartContinuation.start(holder)
}
