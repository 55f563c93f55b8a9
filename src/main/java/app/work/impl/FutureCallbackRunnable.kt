/*
 * Completes a coroutine continuation from a ListenableFuture: a cancelled future cancels the
 * continuation, a result resumes it, and an ExecutionException resumes it with the underlying
 * cause. getUninterruptibly blocks until the future is done, so run belongs after completion.
 */
package app.work.impl

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FutureCallbackRunnable<T>(
    val future: ListenableFuture<T>,
    val callback: CancellableContinuation<T>
) : Runnable {

    override fun run() {
        if (future.isCancelled) {
            callback.cancel()
            return
        }
        try {
            callback.resume(getUninterruptibly(future))
        } catch (e: ExecutionException) {
            val cause = e.cause!!
            callback.resumeWithException(cause)
        }
    }
}
