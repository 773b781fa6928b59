/*
 * Fold step that returns the first ThreadContextElement found in a coroutine context and passes
 * that element through unchanged for every later element.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

internal object FindFirstElement : Function2<Any?, Element, Any?> {
    override fun invoke(acc: Any?, element: Element): Any? {
        // A null accumulator means nothing has been found yet. Elements of other types also yield
        // null, so the search goes on.
        return if(acc == null) {
            (element as? ThreadContextElement<*>)
        }else acc
    }
}
