/*
 * Keys a ThreadLocalElement by its ThreadLocal; data-class equality makes keys that wrap one
 * ThreadLocal equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ThreadLocalElement

data class ThreadLocalKey(@JvmField val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
