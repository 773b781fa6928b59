package app.filters.domain

import app.filter.FilterOption2
import app.filter.SearchFilter

/**
 * Filters loaded for one category by key (g), and the options the user selected per filter key
 * (h, also read as filters). push("") clears every selection, push(key) clears one.
 */
class FilterCache {
    @JvmField
    val g: MutableMap<String, SearchFilter> = LinkedHashMap()
    @JvmField
    val h: MutableMap<String, Map<Int, FilterOption2>> = HashMap()
    val filters: MutableMap<String, Map<Int, FilterOption2>> get() = h

    fun push(key: String) {
        if (key.isEmpty()) h.clear() else h.remove(key)
    }
}
