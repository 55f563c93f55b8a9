package app.ads5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import listener.AdEventListener

/**
 * invoke only type-checks the listener and changes no state.
 */
class ShowRenderListenerJob(val adapter: AdShowState, completion: Continuation<*>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // The listener is only type-checked; no callback is made on it.
        if (adapter.adListener is AdEventListener) {
        }
        return Unit
    }
}
