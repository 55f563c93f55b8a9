package app.library

import androidx.media3.session.MediaController
import app.controller.base.BaseControllerActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The ticker of a fragment's PositionFlowHolder: once a second, while the calling coroutine lives,
 * reads the connected player's position and duration and hands them to onProgress. Ticks with no
 * host controller activity or an unknown duration are skipped.
 */
suspend fun PositionFlowHolder.runTicks() {
    while (currentCoroutineContext().isActive) {
        val host = fragment?.activity as? BaseControllerActivity<*, *>
        val callback = onProgress
        if (host != null && callback != null) {
            host.controller.withController { controller: MediaController ->
                val duration = controller.duration
                if (duration > 0) {
                    callback.invoke(controller.currentPosition.toFloat(), duration.toFloat())
                }
            }
        }
        delay(1000L)
    }
}
