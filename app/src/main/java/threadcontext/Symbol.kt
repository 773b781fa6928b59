/*
 * A marker whose toString wraps its name in angle brackets: a Symbol named x prints as <x>.
 */
package threadcontext

/**
 * A named marker value, compared by identity (for example [noThreadElements]).
 */
internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
