package ads.delegate

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launchable forms of [Native4AdDelegate]'s native-ad routines.
 */
class Native4AdRoutines {

    /**
     * The load routine in the form FinishOrRefreshAction launches it (the delegate, the preload
     * flag, no parent continuation): the coroutine body runs [Native4ShowAdRoutine.Native4AdLoadRoutine.run],
     * which loads the placement's native ad and swaps it into the delegate's view.
     */
    class Native4AdLoadRoutine(
        private val host: Native4AdDelegate,
        private val preload: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

        private val body: suspend () -> Unit = {
            Native4ShowAdRoutine(host, preload).Native4AdLoadRoutine(host, preload).run()
        }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
            (body as (Continuation<Unit>) -> Any?).invoke(continuation)
    }
}
