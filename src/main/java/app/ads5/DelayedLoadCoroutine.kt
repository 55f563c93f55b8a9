/*
 * After a random wait, asks the controller's loader to dispatch a request for the controller's ad
 * unit, passing the flag and load callback through.
 */
package app.ads5

import app.ads.AdLoadListenerDelegate
import kotlin.random.Random
import kotlinx.coroutines.delay

class DelayedLoadCoroutine(
    val controller: AdShowController<*>,
    val dispatchFlag: Boolean,
    val callback: AdLoadListenerDelegate,
) {
    suspend operator fun invoke() {
        // Waits a random time between 2 and 20 minutes before dispatching.
        val delayMillis = Random.nextLong(120_000L, 1_200_000L)
        delay(delayMillis)
        controller.let {
            it.loader.dispatchRequest(it.adUnitId, dispatchFlag, callback)
        }
    }
}
