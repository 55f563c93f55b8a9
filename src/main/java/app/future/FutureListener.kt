package app.future

import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import qb.q_2

class FutureListener<T>(val future: q_2<T>, val continuation: CancellableContinuation<T>) : Runnable {
    /**
     * Runs once the future completes. A cancelled future cancels the coroutine, and a failure
     * resumes it with the unwrapped cause.
     */
    override fun run() {
        if (future.isCancelled)
            continuation.cancel()
        else
            try {
                continuation.resume(future.getResult())
            } catch (e: ExecutionException) {
                continuation.resumeWithException(e.cause!!)
            }
    }
}
