/*
 * One View.OnClickListener class serves eleven click sites across cart, address, catalog, filter,
 * product and profile screens. Each constructor stores its three arguments in the untyped fields
 * first, second and third and fixes kind to a code from 0 to 10. onClick switches on kind and
 * casts the fields back to that constructor's types. Kinds 0, 2, 5, 6, 9 and 10 forward the item
 * and the holder's bindingAdapterPosition to an optional ItemActionListener. The others open a
 * state chooser dialog, reset a price range, call a value-click lambda, add a product to the cart
 * or confirm a size in a bottom sheet.
 */
package app.cart

import android.view.View
import android.widget.TextView
import app.productdetails.ParametersHelper
import app.cart.address.AddressItem
import app.cart.address.AddressViewHolder
import app.cart.address.ChoiceClickListener
import app.cart.address.StateEntryClickListener
import app.catalog.CatalogItem
import app.catalog.SizeChooserBottomSheet
import app.categories.CategoryItem
import app.categories.PlaceholderViewHolder
import app.feedback.FeedbackItem
import profile.ProfileModel as ProfileItem
import profile.ProfileMenuItem
import profile.ProfileViewHolder
import profile.InfoViewHolder as MenuViewHolder
import app.productdetails.ProductDetailFragment
import app.productdetails.ProductSpec
import app.productdetails.ProductViewHolder
import app.productdetails.ReviewViewHolder
import app.screens.sizes.SizeItem
import app.tail.Tail
import app.tail.TailLocationWay
import app.ui.decoration.ItemActionListener
import app.ui.filters.PriceRangeViewHolder
import app.ui.filters.adapter.FilterAdapter.Callback
import app.ui.filters.adapter.FilterItem.PriceRange as Range
import app.product.data.ProductScreenModel
import app.navigation.FragmentNavigation.show as showDialog
import app.ui.decoration.bindingAdapterPosition
import app.tail.copy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import com.melrovio.de.R
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class TaggedClickListener : View.OnClickListener {
    /**
     * The fields are Any? so every constructor can store its own three argument types; kind is the
     * only record of which types they are, so a new constructor needs a new kind and a matching
     * onClick branch.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val kind: Int

    /**
     * Kinds 0, 2, 5, 6, 9 and 10 share one shape: a nullable listener, the bound item and the
     * holder whose position is read when the click happens.
     */
    constructor(listener: ItemActionListener?, item: CartProductItem, holder: CheckoutItemViewHolder) {
        kind = 0
        first = listener
        second = item
        third = holder
    }

    /**
     * Kind 1 keeps a map whose keys are matched against the holder's regionValue and whose values
     * are shown as the dialog rows.
     */
    constructor(holder: AddressViewHolder, states: Map<String, String>, item: AddressItem) {
        kind = 1
        first = holder
        second = states
        third = item
    }

    constructor(listener: ItemActionListener?, item: CategoryItem, holder: PlaceholderViewHolder) {
        kind = 2
        first = listener
        second = item
        third = holder
    }

    /**
     * Kind 3's callback may be null, in which case the click still resets and re-binds the range.
     */
    constructor(holder: PriceRangeViewHolder, model: Range, callback: Callback?) {
        kind = 3
        first = holder
        second = model
        third = callback
    }

    constructor(owner: ParametersHelper, textView: TextView, spec: ProductSpec) {
        kind = 4
        first = owner
        second = textView
        third = spec
    }

    constructor(listener: ItemActionListener?, model: FeedbackItem, holder: ReviewViewHolder) {
        kind = 5
        first = listener
        second = model
        third = holder
    }

    constructor(listener: ItemActionListener?, model: CatalogItem.ProductItem, holder: ProductViewHolder) {
        kind = 6
        first = listener
        second = model
        third = holder
    }

    /**
     * Kind 7 adds the product shown in ProductDetailFragment to the cart, or asks for a size
     * first.
     */
    constructor(fragment: ProductDetailFragment, displaySizes: List<SizeItem>, data: ProductScreenModel) {
        kind = 7
        first = fragment
        second = displaySizes
        third = data
    }

    /**
     * Kind 8 holds a nullable product, the sheet whose selection it reads and the tail passed on
     * with the chosen size.
     */
    constructor(product: Product?, sheet: SizeChooserBottomSheet, tail: Tail) {
        kind = 8
        first = product
        second = sheet
        third = tail
    }

    constructor(listener: ItemActionListener?, model: ProfileItem, holder: ProfileViewHolder) {
        kind = 9
        first = listener
        second = model
        third = holder
    }

    constructor(listener: ItemActionListener?, model: ProfileMenuItem, holder: MenuViewHolder) {
        kind = 10
        first = listener
        second = model
        third = holder
    }

    override fun onClick(view: View) {
        val addressHolder: AddressViewHolder
        val listener: ItemActionListener?
        var addressItem: AddressItem? = null
        val states: Map<String, String>
        when (kind) {
            0 -> {
                listener = first as ItemActionListener?
                val cartItem = second as CartProductItem
                val checkoutHolder = third as CheckoutItemViewHolder
                // A null listener makes the click do nothing; the position comes from the holder
                // at click time, not from when this listener was built.
                listener?.onItemClick(view, cartItem, checkoutHolder.bindingAdapterPosition)
            }

            1 -> {
                addressHolder = first as AddressViewHolder
                states = second as Map<String, String>
                addressItem = third as AddressItem
                // keys, valuesArray and entriesList all come from the one map, so dialog row i,
                // key i and entry i name the same state as long as the map is not changed while
                // the dialog is open.
                val keys: MutableList<String> =
                    ArrayList(states.keys)

                val values = states.values
                val valuesArray = values.toTypedArray()

                val entriesList: List<Map.Entry<String, String>> =
                    states.entries.toList()
                // Selected index shared between the choice listener and the confirm listener
                val selectionHolder = Ref.IntRef()
                // `indexOf` gives -1 when `regionValue` is not one of the keys, and the dialog then
                // opens with no row checked.
                selectionHolder.element = keys.indexOf(addressHolder.regionValue)
                val builder =
                    MaterialAlertDialogBuilder(addressHolder.regionInput.context, R.style.Theme_WB_MaterialAlertDialog)
                builder.setTitle(R.string.selectState)
                val choiceClickListener = ChoiceClickListener(selectionHolder, 0)
                builder.setSingleChoiceItems(
                    valuesArray,
                    selectionHolder.element,
                    choiceClickListener
                )
                // On OK this listener gets the shared selection index plus the entries, holder and
                // item; Cancel has a null listener, so it only closes the dialog.
                val stateEntryClickListener = StateEntryClickListener(
                    selectionHolder,
                    entriesList, addressHolder, addressItem
                )
                builder.setPositiveButton(R.string.ok, stateEntryClickListener)
                builder.setNegativeButton(R.string.cancel, null)
                builder.show()
            }

            2 -> {
                listener = first as ItemActionListener?
                val categoryItem = second as CategoryItem
                val placeholderHolder = third as PlaceholderViewHolder
                listener?.onItemClick(view, categoryItem, placeholderHolder.bindingAdapterPosition)
            }

            3 -> {
                // This click acts as a reset: with option bounds 0 and 500, a range narrowed to
                // 100–300 becomes 0–500 again.
                val rangeHolder = first as PriceRangeViewHolder
                val range = second as Range
                val callback = third as Callback?
                val option = range.option

                // Min and max are reset to the option's min and max. The holder is re-bound
                // before the callback hears of the change.
                range.min = option.min
                range.max = option.max
                rangeHolder.bind(range)
                callback?.onChanged(range)
            }

            4 -> {
                val owner = first as ParametersHelper
                val priceView = second as TextView
                val spec = third as ProductSpec
                // onValueClick is cast to a nullable (TextView, ProductSpec) lambda; when it is
                // null the click does nothing.
                val priceListener = owner.onValueClick as ((TextView, ProductSpec) -> Unit)?
                priceListener?.invoke(priceView, spec)
            }

            5 -> {
                val feedbackListener = first as ItemActionListener?
                val feedbackItem = second as FeedbackItem
                val reviewHolder = third as ReviewViewHolder
                feedbackListener?.onItemClick(view, feedbackItem, reviewHolder.bindingAdapterPosition)
            }

            6 -> {
                val productListener = first as ItemActionListener?
                val productItem = second as CatalogItem.ProductItem
                val productViewHolder = third as ProductViewHolder
                productListener?.onItemClick(view, productItem, productViewHolder.bindingAdapterPosition)
            }

            8 -> {
                // The size is confirmed only when both the product and the sheet's selectedSize
                // are non-null; otherwise the click does nothing and the sheet stays open. The
                // size listener is told before dismiss is called.
                val product = first as Product?
                val sheet = second as SizeChooserBottomSheet
                val tail = third as Tail
                product?.let {
                    sheet.selectedSize?.let { size ->
                        sheet.sizeListener?.onSizeSelected(product, size, tail)
                        sheet.dismiss()
                    }
                }
            }

            9 -> {
                val profileListener = first as ItemActionListener?
                val viewHolder = second as ProfileItem
                val profileHolder = third as ProfileViewHolder
                profileListener?.onItemClick(view, viewHolder, profileHolder.bindingAdapterPosition)
            }

            10 -> {
                val menuListener = first as ItemActionListener?
                val menuHolder = third as MenuViewHolder
                menuListener?.onItemClick(
                    view,
                    second as ProfileMenuItem,
                    menuHolder.bindingAdapterPosition
                )
            }

            7 -> {
                val fragment = first as ProductDetailFragment
                val displaySizes = second as List<SizeItem>
                val data = third as ProductScreenModel
                // With a selectedSize in the view model the product is added with it. When that is
                // null, a single display size is added straight away, and any other count, zero
                // included, opens SizeChooserBottomSheet over all displaySizes.
                val selectedSize: Size? = fragment.viewModel.selectedSize
                // Only the local copy carries `PRODUCT_CARD`. `fragment.viewModel.analyticsTail` is not
                // reassigned here.
                var tail = fragment.viewModel.analyticsTail

                tail = tail.copy(locationWay = TailLocationWay.PRODUCT_CARD)
                selectedSize?.let {
                    fragment.addToCart(selectedSize, tail)
                } ?: if (displaySizes.size == 1) {
                    fragment.addToCart(displaySizes[0].size, tail)
                } else {

                    // The sheet gets its own ArrayList copy of displaySizes along with the product
                    // and the PRODUCT_CARD tail.
                    val sheet = SizeChooserBottomSheet.newInstance(
                        data.product, ArrayList(displaySizes), tail
                    )
                    showDialog(fragment, sheet, "SizeChooserBottomSheet")
                }
            }
        }
    }
}
