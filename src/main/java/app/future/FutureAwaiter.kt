package app.future

import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import qb.q_2

object FutureAwaiter {

    @JvmStatic
    suspend fun <V> await(future: q_2<V>): V {
        try {
            // A future that is already done returns without suspending, and a failure rethrows its
            // original cause rather than the ExecutionException wrapper.
            if (future.isDone)
                return future.getResult()
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
        return suspendCancellableCoroutine {
            future.addListener(FutureListener(future, it), DirectExecutor)
            it.invokeOnCancellation(FutureCanceller(future, 0))
        }
    }
}
