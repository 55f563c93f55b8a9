package coroutine.internal

import kotlin.coroutines.CoroutineContext

/**
 * Data-class equality makes two keys equal when they wrap the same ThreadLocal.
 */
data class ThreadLocalKey(@JvmField val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
