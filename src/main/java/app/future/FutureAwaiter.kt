/*
 * Suspends a coroutine until a Guava ListenableFuture completes. A future that is already done is
 * read at once; otherwise FutureListener resumes the continuation.
 */
package app.future

import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles

object FutureAwaiter {

    @JvmStatic
    suspend fun <V> await(future: ListenableFuture<V>): V {
        try {
            if (future.isDone)
                return Uninterruptibles.getUninterruptibly(future)
        } catch (e: ExecutionException) {
            // Unwraps the failure so callers see the future's own exception; the !! throws
            // NullPointerException if the cause is null.
            throw e.cause!!
        }
        return suspendCancellableCoroutine {
            future.addListener(FutureListener(future, it), MoreExecutors.directExecutor())
            // Cancelling the coroutine cancels the future with false, so a running task is not
            // interrupted.
            it.invokeOnCancellation { future.cancel(false) }
        }
    }
}
