/*
 * Builds the sheet in code, without a layout file: a vertical LinearLayout with a title and one
 * TextView per SizeItem. Everything shown comes from the arguments that newInstance sets and
 * onCreateView reads back, so a re-created sheet rebuilds the same rows. A tap stores the size in
 * selectedSize before passing product, sheet and tail to TaggedClickListener.
 */
package app.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.cart.TaggedClickListener
import app.config.DimensionCache
import app.screens.sizes.SizeItem
import app.tail.Tail
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrovio.de.R
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size

/**
 * Lists a product's sizes with their stock. A tap on a size in stock hands the size to the
 * fragment that opened the sheet (its SizeSelectListener) and closes the sheet.
 */
class SizeChooserBottomSheet : BottomSheetDialogFragment() {

    var selectedSize: Size? = null

    /**
     * Null when the sheet has no parent fragment or the parent does not implement
     * SizeSelectListener.
     */
    val sizeListener: SizeSelectListener?
        get() = parentFragment as? SizeSelectListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val product = args.getParcelable<Product>(ARG_PRODUCT)
        // A missing tail falls back to a new Tail(); a missing size list leaves only the title.
        val tail = args.getParcelable<Tail>(ARG_TAIL) ?: Tail()
        val sizes = args.getParcelableArrayList<SizeItem>(ARG_SIZES).orEmpty()
        val padding = DimensionCache.instance.cachedPixels(16)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.chooseSize) })
            sizes.forEach { item ->
                val stock = item.size.stocks.orEmpty().sumOf { it.qty }
                addView(TextView(context).apply {
                    setPadding(0, padding, 0, 0)
                    text = if (stock > 0) getString(R.string.sizeInStock, item.size.name, stock)
                    else getString(R.string.sizeOutOfStock, item.size.name)
                    // Rows at zero stock are disabled and get no click listener, so they cannot be
                    // chosen.
                    isEnabled = stock > 0
                    if (stock > 0) setOnClickListener { view ->
                        selectedSize = item.size
                        // this@SizeChooserBottomSheet is needed because inside apply, this is the
                        // TextView.
                        TaggedClickListener(product, this@SizeChooserBottomSheet, tail).onClick(view)
                    }
                })
            }
        }
    }

    companion object {
        private const val ARG_PRODUCT = "product"
        private const val ARG_SIZES = "sizes"
        private const val ARG_TAIL = "tail"

        @JvmStatic
        fun newInstance(product: Product, sizes: ArrayList<SizeItem>, tail: Tail) = SizeChooserBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PRODUCT, product)
                putParcelableArrayList(ARG_SIZES, sizes)
                putParcelable(ARG_TAIL, tail)
            }
        }
    }
}
