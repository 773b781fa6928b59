/*
 * Drives the filter screen's list, choosing a plain filter row or a price slider row by the item's
 * type. Bound rows get handlers that all report to the private rowListener, which turns them into
 * calls on the public listener. The price row's reset also comes back through onChanged so the row
 * can redraw itself.
 */
package app.ui.filters.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.TaggedClickListener
import app.databinding.ItemBinding
import app.databinding.PriceRangeBinding
import app.ui.filters.ItemClickHandler
import app.ui.filters.ItemViewHolder
import app.ui.filters.PriceRangeViewHolder
import app.ui.filters.PriceSliderListener
import app.ui.filters.PriceSliderTouchListener

/**
 * The filter list: a row per filter (tap opens its options, the reset icon drops its selection)
 * and the price range row. Row events reach listener: onItemSelected opens, onItemClick resets or
 * reports a changed price range.
 */
class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onItemClick(item: FilterItem)
        fun onItemSelected(item: FilterItem)
    }

    /**
     * Row-level events raised by the click and slider handlers; rowListener is the only
     * implementation here.
     */
    interface ItemListener {
        fun onOptionClick(item: FilterItem.Filter)
        fun onOptionReset(item: FilterItem.Filter)
        fun onPriceRangeChanged(item: FilterItem.PriceRange)
    }

    interface Callback {
        fun onChanged(range: FilterItem.PriceRange)
    }

    var listener: Listener? = null

    @JvmField
    val items: MutableList<FilterItem> = ArrayList()

    override fun getItemCount() = items.size

    /**
     * Only PriceRange uses the price layout; every other item is a filter row.
     */
    override fun getItemViewType(position: Int) = if (items[position] is FilterItem.PriceRange) TYPE_PRICE else TYPE_FILTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_PRICE) PriceRangeViewHolder(PriceRangeBinding.inflate(inflater, parent, false))
        else ItemViewHolder(ItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is FilterItem.Filter -> {
                val binding = (holder as ItemViewHolder).binding
                binding.tvTitle.text = item.filter.name
                // A null count means nothing is selected: count 3 shows "3" with the reset icon,
                // and null blanks the text and hides the icon.
                binding.tvValue.text = item.count?.toString() ?: ""
                binding.ivReset.visibility = if (item.count != null) View.VISIBLE else View.GONE
                // Both handlers share rowListener and item; only the trailing number tells the
                // whole-row tap from the reset icon.
                binding.root.setOnClickListener(ItemClickHandler(rowListener, item, 0))
                binding.ivReset.setOnClickListener(ItemClickHandler(rowListener, item, 1))
            }
            is FilterItem.PriceRange -> {
                val rangeHolder = holder as PriceRangeViewHolder
                rangeHolder.rangeSlider.apply {
                    // Holders are recycled, so an earlier item's listeners are removed first.
                    // Otherwise they would fire for this row, and setting values below would
                    // trigger them.
                    clearOnChangeListeners()
                    clearOnSliderTouchListeners()
                    valueFrom = item.option.min.toFloat()
                    valueTo = item.option.max.toFloat()
                    // The bounds are set before values because the chosen ends must lie inside
                    // option's min to max.
                    values = listOf(item.min.toFloat(), item.max.toFloat())
                    addOnChangeListener(PriceSliderListener(item, rangeHolder))
                    addOnSliderTouchListener(PriceSliderTouchListener(rowListener, item))
                }
                rangeHolder.resetButton.setOnClickListener(TaggedClickListener(rangeHolder, item, rowListener))
                rangeHolder.bind(item)
            }
        }
    }

    /**
     * Created with the adapter and passed to every handler. Events are dropped while listener is
     * null, and both reset and price changes reach onItemClick.
     */
    private val rowListener = object : ItemListener, Callback {
        override fun onOptionClick(item: FilterItem.Filter) {
            listener?.onItemSelected(item)
        }

        override fun onOptionReset(item: FilterItem.Filter) {
            listener?.onItemClick(item)
        }

        override fun onPriceRangeChanged(item: FilterItem.PriceRange) {
            listener?.onItemClick(item)
        }

        /**
         * The reset icon put the range back to its full width: the slider is rebound to show it.
         */
        override fun onChanged(range: FilterItem.PriceRange) {
            // PriceRange does not override equals, so indexOf finds the row by identity.
            notifyItemChanged(items.indexOf(range))
            listener?.onItemClick(range)
        }
    }

    companion object {
        const val TYPE_FILTER = 0
        const val TYPE_PRICE = 1
    }
}
