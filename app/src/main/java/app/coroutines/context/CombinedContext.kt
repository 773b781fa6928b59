/*
 * Stores a coroutine context as a left-nested chain of nodes, where each node pairs an older
 * context on the left with one newer element. Lookups walk from the newest element towards the
 * oldest, while fold visits the oldest first. Equality and hashing ignore element order, so two
 * chains with the same elements in any order match. minusKey rebuilds only the nodes it has to.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element,
) : CoroutineContext, Serializable {

    // 1) Öğeleri köşeli parantez içinde, virgülle ayrılmış olarak yazar
    override fun toString(): String {
        return "[" + fold("") { acc, el ->
            if (acc.isEmpty()) el.toString() else "$acc, $el"
        } + "]"
    }

    // 2) Eleman sayısı
    private fun size(): Int {
        // Counting starts at 2 because the innermost node holds two elements: a plain element on
        // its left and its own. For example, Combined(Combined(A,B),C) gives 3.
        var c: CombinedContext = this
        var n = 2
        while (true) {
            val l = c.left
            if (l !is CombinedContext) return n
            c = l; n++
        }
    }

    // 3) Eşitlik
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A size check plus a key lookup for every element makes the comparison order-independent
        // without sorting.
        if (other !is CombinedContext || other.size() != size()) return false
        var c: CombinedContext = this
        while (true) {
            val e = c.element
            if (other[e.key] != e) return false
            val l = c.left
            if (l !is CombinedContext) {
                // A left side that is not a CombinedContext is treated as the oldest single
                // element.
                val last = l as Element
                return other[last.key] == last
            }
            c = l
        }
    }

    // 4) get/fold/minusKey/plus
    @Suppress("UNCHECKED_CAST")
    override operator fun <E : Element> get(key: Key<E>): E? {
        var c: CombinedContext = this
        while (true) {
            // The first match found from the newest end is returned.
            val el = c.element[key]
            if (el != null) return el as E
            val l = c.left
            if (l !is CombinedContext) return l[key]
            c = l
        }
    }

    /**
     * Recursing into left first means operation sees elements oldest to newest; the recursion
     * depth grows with the chain length.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Summing keeps the hash independent of order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: Key<*>): CoroutineContext =
        element[key]?.let { left }
            ?: left.minusKey(key).let {
                // If nothing was removed, the same instance is returned; if only this element
                // remains, it stands alone instead of being wrapped.
                if (it === left) this
                else if (it === EmptyCoroutineContext) element
                else CombinedContext(it, element)
            }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else super.plus(context)


}
