/*
 * Fold step behind countThreadElements. The accumulator starts at 0, becomes the single element
 * itself when one is found, and becomes an Int count from the second element on.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

internal object ThreadElementCounter : Function2<Any?, Element, Any?> {
    override fun invoke(acc: Any?, element: Element): Any? {
        if (element is ThreadContextElement<*>) {
            val before = when (acc) {
                is Int -> acc
                else -> 1
            }
            // For elements A, B and C the accumulator goes 0, then A, then 2, then 3. Other
            // elements leave it unchanged.
            return if (before == 0) element else before + 1
        }
        return acc
    }
}
