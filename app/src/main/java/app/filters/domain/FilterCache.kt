/*
 * Keeps one category's filters in load order, and the user's picked options per filter key, each
 * held as a map from index to option.
 */
package app.filters.domain

import app.filter.FilterOption2
import app.filter.SearchFilter

/**
 * Filters loaded for one category by key, and the options the user selected per filter key (also
 * read as filters). clearSelection("") clears every selection, clearSelection(key) clears one.
 */
class FilterCache {
    @JvmField
    val filtersByKey: MutableMap<String, SearchFilter> = LinkedHashMap()
    @JvmField
    val selectedOptions: MutableMap<String, Map<Int, FilterOption2>> = HashMap()
    /**
     * Returns the same map object as selectedOptions, so a write through either name shows in
     * both.
     */
    val filters: MutableMap<String, Map<Int, FilterOption2>> get() = selectedOptions

    fun clearSelection(key: String) {
        if (key.isEmpty()) selectedOptions.clear() else selectedOptions.remove(key)
    }
}
