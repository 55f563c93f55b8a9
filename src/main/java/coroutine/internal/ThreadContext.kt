/*
 * Saves and restores ThreadContextElement state around running a coroutine on a thread.
 * updateThreadContext folds the context from 0 and branches on the result: 0 gives
 * NO_THREAD_ELEMENTS, another Int gives a ThreadState filled by threadStateToRecover, and an
 * element returns its own saved value. restoreThreadContext takes that returned state back and
 * undoes it, running through several elements in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package coroutine.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@JvmField
val threadStateCopyToRecoverFinder = CountElementsFold()

@JvmField
val accumulator = FindElementFold(0)

@JvmField
val threadStateToRecover = UpdateStateFold()

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState skips the search.
    val state: Any = oldState ?: findThreadContextElement(context)
    if (state === 0) {
        return NO_THREAD_ELEMENTS // fast path when nobody cares about thread context
    } else if (state is Int) {
        // several elements: update each of them
        return context.fold(ThreadState(state, context), threadStateToRecover)
    }
    @Suppress("UNCHECKED_CAST")
    state as ThreadContextElement<Any?>
    // a single element
    return state.updateThreadContext(context)
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // fast path when nobody cares about thread context
    if (oldState is ThreadState) {
        val elements = oldState.elements
        // restore in reverse order
        for (i in elements.size - 1 downTo 0) {
            elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, accumulator) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

internal fun findThreadContextElement(context: CoroutineContext): Any =
    context.fold(0, threadStateCopyToRecoverFinder)!!
