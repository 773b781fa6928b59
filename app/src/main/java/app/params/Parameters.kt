/*
 * Wraps a read-only map of names to ParamEntry objects that hold no values; the builder copies
 * that map into a mutable one, and iteration turns each entry into a name-entry pair.
 */
package app.params

data class Parameters private constructor(
    private val map: Map<String, ParamEntry>
) : Iterable<Pair<String, Parameters.ParamEntry>> {

    constructor() : this(emptyMap())

    class ParamEntry {

        // Any two ParamEntry instances compare equal, so the constant hash keeps equals and
        // hashCode consistent.
        override fun equals(other: Any?): Boolean = this === other || other is ParamEntry

        override fun hashCode(): Int = 0

        override fun toString(): String = "Entry(value=null, cacheKey=null)"
    }

    class ParametersBuilder(parameters: Parameters) {

        val map: MutableMap<String, ParamEntry> = parameters.map.toMutableMap()
    }

    // Entries hold no values, so a non-empty map still yields an empty copy
    fun copyMap(): Map<String, String> =
        if (map.isEmpty()) emptyMap() else LinkedHashMap()

    companion object {

        val EMPTY = Parameters()
    }

    override fun iterator(): Iterator<Pair<String, ParamEntry>> {
        return map.map { (k, v) -> k to v }.iterator()
    }
}
