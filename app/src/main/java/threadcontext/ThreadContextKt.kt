package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

/**
 * Restores the context of the current thread from the state returned by [prepareThreadContext].
 * Elements recorded in a [ThreadState] are restored in reverse order.
 */
@JvmName("updateThreadContext")
internal fun CoroutineContext.updateThreadContext(oldState: Any?) {
    // A state of noThreadElements means no element changed the thread, so nothing needs restoring.
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // Elements are undone last-updated-first, the reverse of the order RecordElement filled
        // the slots.
        for (i in (oldState.elements.size - 1) downTo 0) {
            val element = oldState.elements[i]!!
            val value = oldState.values[i]
            element.restoreThreadContext(this, value)
        }
    } else {
        // A state that is not a ThreadState is the single element's own saved value, so the
        // element is found again by fold.
        @Suppress("UNCHECKED_CAST")
        val element = fold(null, FindFirstElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
    }
}

/**
 * Returns 0 when there are no thread context elements, the element itself when there is exactly one,
 * and the number of elements otherwise.
 */
internal fun CoroutineContext.countThreadElements(): Any =
    fold(0, ThreadElementCounter)!!


/**
 * Updates the thread context for every thread context element and returns the state
 * needed to restore it afterwards.
 */
@JvmName("prepareThreadContext")
public fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    // A non-null oldState is reused as the count, which avoids a second fold.
    val before = oldState ?: countThreadElements()
    return when {
        before === 0 -> noThreadElements
        // An Int here is always 2 or more, because a single element is returned as itself.
        before is Int -> {
            fold(ThreadState(this, before), RecordElement)
        }
        else -> @Suppress("UNCHECKED_CAST")
            (before as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
