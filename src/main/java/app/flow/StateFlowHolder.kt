package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Hands the latest of a stream of values to callback on the main thread. Each new value cancels
 * the job still pending for an older one, so a burst of values ends in one call with the last.
 * Callers either use [submit] or, as the player listener does, cancel [job] and launch their own
 * coroutine on [scope] themselves.
 */
class StateFlowHolder<T>(@JvmField val callback: (T) -> Any?) {

    @JvmField
    val scope: CoroutineScope = MainScope()

    @JvmField
    var job: Job? = null

    fun submit(value: T) {
        job?.cancel()
        job = scope.launch { callback(value) }
    }
}
