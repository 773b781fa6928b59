package filter.options

import app.filter.ColorFilterOption
import app.filter.FilterOption2

/**
 * One row of a filter's option list; checked follows the row's checkbox.
 */
sealed class CatalogItem(@JvmField val title: CharSequence) {

    class Option(@JvmField val option: FilterOption2, @JvmField var checked: Boolean) : CatalogItem(option.name)

    class CheckableOption(@JvmField val option: ColorFilterOption, @JvmField var checked: Boolean) : CatalogItem(option.name)
}
