/*
 * Runs when a ListenableFuture completes and passes its outcome to a suspended coroutine:
 * cancellation, a value, or the failure's cause.
 */
package app.future

import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles

class FutureListener<T>(val future: ListenableFuture<T>, val continuation: CancellableContinuation<T>) : Runnable {
    override fun run() {
        if (future.isCancelled)
            continuation.cancel()
        else
            try {
                // getUninterruptibly does not block here because Guava runs listeners only after
                // the future is done.
                continuation.resume(Uninterruptibles.getUninterruptibly(future))
            } catch (e: ExecutionException) {
                continuation.resumeWithException(e.cause!!)
            }
    }
}
