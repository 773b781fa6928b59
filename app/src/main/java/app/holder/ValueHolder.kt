/*
 * Wraps one read-only value whose type must extend BaseRouter; covariant in T.
 */
package app.holder

class ValueHolder<out T : BaseRouter>(
    val value: T
)
