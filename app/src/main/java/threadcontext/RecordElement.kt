/*
 * Fold step for prepareThreadContext. Each ThreadContextElement switches the current thread to its
 * value, and the prior value is kept beside the element so updateThreadContext can restore them in
 * reverse order.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

/**
 * Stores values of the ThreadContextElements in a ThreadState
 */
internal object RecordElement : Function2<Any?, Element, Any?> {
    override fun invoke(acc: Any?, element: Element): Any? {
        val threadState = acc as ThreadState
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val element = element as ThreadContextElement<Any?>
            val value = element.updateThreadContext(threadState.context)
            // This is a post-increment, so the first element goes to slot 0 and the next to slot
            // 1. The arrays need one slot per element, as countThreadElements reports.
            val i = threadState.index++
            threadState.values[i] = value
            threadState.elements[i] = element
        }
        return threadState
    }
}
