/*
 * A fixed-size record of n pairs, where values[i] and elements[i] belong together. index is the
 * next slot to use and must stay below n, the length of both arrays.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The values and elements recorded by [RecordElement] for one context, in fold order, so that
 * updateThreadContext can restore them.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    var index = 0
    @JvmField
    val values = arrayOfNulls<Any>(n)
    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
}
