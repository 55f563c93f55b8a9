package ads.delegate

import kotlinx.coroutines.launch

/**
 * The check its ad listener (AdDisplayListener) schedules after each load of the player-screen
 * native as Native3StyleDelegate.preloadJob: delay10Hide (Native3Delay10HideCoroutine.kt), run as
 * a child coroutine of the launched one.
 */
class Native3RefreshCoroutine(
    private val delegate: Native3StyleDelegate,
    continuation: kotlin.coroutines.Continuation<*>?,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        scope.launch { delegate.delay10Hide() }
        return Unit
    }
}
