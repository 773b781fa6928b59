/*
 * Rows for the filter list, each either a filter or the price range.
 */
package app.ui.filters.adapter

import app.filter.SearchFilter
import app.filter.SizeFilterOption

/**
 * One row of the filter list: a filter with its selected count, or the price range.
 */
sealed class FilterItem {

    class Filter(@JvmField val filter: SearchFilter, @JvmField val count: Int?) : FilterItem()

    /**
     * option holds the full range (its min and max); min and max here are the chosen ends.
     */
    class PriceRange(@JvmField val option: SizeFilterOption, from: Int, to: Int) : FilterItem() {
        /**
         * The chosen ends change as the slider moves; isResetVisible compares them with option's
         * bounds.
         */
        @JvmField
        var min = from
        @JvmField
        var max = to

        fun isResetVisible() = min != option.min || max != option.max
    }
}
