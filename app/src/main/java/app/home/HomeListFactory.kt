/*
 * Turns app data into ready-made list rows: a fixed menu, past orders, search suggestions, recent
 * searches and filter entries. It also maps user data to a Delivery and checkout lines to order
 * Items. No state is kept between calls. Each builder reads App.context for strings and drawables
 * and returns a new list. buildOrderItems reuses buildMenuItems so the menu rows come before the
 * orders, and buildFilterItems calls createFilterItem once per filter and then decides where that
 * item goes.
 */
package app.home

import app.cart.CartAdapter
import app.cart.ContextUtils
import app.cart.address.CheckoutAdapter
import app.cart.address.TitleItem
import app.catalog.CatalogItem
import app.checkout.CheckoutData
import app.checkout.Country
import app.config.RegionSettings
import app.filter.ColorFilterOption
import app.filter.FilterOption2
import app.filter.SearchFilter
import app.filter.SizeFilterOption
import app.suggest.SuggestState
import app.suggest.SuggestType
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Delivery
import com.melrovio.ua.data.Item
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Suggest
import com.melrovio.ua.data.UserData
import profile.ProfileModel as OrderItem
import profile.ProfileMenuItem
import app.ui.filters.adapter.FilterItem
import filter.options.CatalogItem as OptionItem
import app.product.data.ProductLink as ImageModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeListFactory(@Suppress("UNUSED_PARAMETER") mode: Int) {

    /**
     * Returns five menu rows with ids 0 to 4. Only the first row has a details text: the default
     * locale's language name with its first letter uppercased, so "deutsch" becomes "Deutsch".
     */
    fun buildMenuItems(): List<BindableItem<out ListItem>> {
        val items = arrayOf(
            CheckoutAdapter(
                ProfileMenuItem(
                    title = App.context.getString(R.string.changeLanguage),
                    icon = R.drawable.ic_language,
                    id = 0,
                    details = Locale.getDefault().displayLanguage.replaceFirstChar { it.uppercase() }
                )
            ),
            CheckoutAdapter(ProfileMenuItem(App.context.getString(R.string.faq), R.drawable.ic_help_outline, 1)),
            CheckoutAdapter(ProfileMenuItem(App.context.getString(R.string.recentlyViewed), R.drawable.ic_time, 2)),
            CheckoutAdapter(ProfileMenuItem(App.context.getString(R.string.contactSupport), R.drawable.ic_email, 3)),
            CheckoutAdapter(ProfileMenuItem(App.context.getString(R.string.aboutApp), R.drawable.ic_iphone, 4)),
        )
        return listOf(*items)
    }


    /**
     * The name is the user's name and surname joined by one space. The country comes from the
     * given Country's name, not from the user. All other address and contact fields are copied
     * from UserData unchanged.
     */
    fun createDelivery(user: UserData, region: Country, service: String) = Delivery(
        name = "${user.name} ${user.surname}",
        phone = user.phone,
        zip = user.zipCode,
        city = user.city,
        region = user.region,
        country = region.name,
        email = user.email,
        address = user.address,
        service = service,
    )

    /**
     * Makes one Item per available product. idsInOrder holds one id per desired unit, and the
     * counter is pre-incremented from -1, so the first id ends in 0. For example, prefix "ev" with
     * amounts 2 and 1 gives ["ev-0", "ev-1"] and ["ev-2"]. An amount of zero or less gives an
     * empty id list.
     */
    fun toItems(checkout: CheckoutData, prefix: String): List<Item> {
        // Event ids are numbered continuously across all products of the checkout
        var globalID = -1
        return checkout.availableProducts.map {
            val product = it.product
            val size = it.size
            val ids = ArrayList<String>()
            if (it.desiredAmount > 0) {
                repeat(it.desiredAmount) {
                    ids.add("$prefix-${++globalID}")
                }
            }
            Item(
                productId = product.id,
                optionId = size.optionId,
                price = it.price,
                salePrice = it.salePrice,
                brand = product.brand,
                name = product.name,
                sale = it.getSale(),
                size = size.name,
                idsInOrder = ids,
            )
        }
    }

    /**
     * The arguments are swapped so later dates sort first: dates 200 and 100 come out as 200, then
     * 100.
     */
    class OrderDateComparator : java.util.Comparator<OrderModel> {
        override fun compare(o1: OrderModel, o2: OrderModel) = compareValues(o2.date, o1.date)
    }

    /**
     * Sorts the orders newest first and wraps each one with its date text, delivery address, cost
     * in the region's currency and one image cell per ordered line. The result always starts with
     * the menu rows. An orders title and the orders follow only when there is at least one order,
     * so an empty input returns only the menu.
     */
    fun buildOrderItems(remoteOrders: List<OrderModel>): List<BindableItem<out ListItem>> {
        val currency = RegionSettings.country.currency
        val orders = remoteOrders.sortedWith(OrderDateComparator()).map {
            CartAdapter(
                OrderItem(
                    order = it,
                    time = "${SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it.date))}, ${
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                            Date(it.date)
                        )
                    }",
                    address = with(it.delivery) {
                        // The country part of the address is taken from a fixed string resource,
                        // not from the delivery data.
                        val country = App.context.getString(R.string.germany)
                        "$address, $city, $region, $country, $zip"
                    },
                    cost = ContextUtils.formatPrice(it.cost, currency),
                    images = it.items.map {
                        // The order line is rebuilt as a Product so the image cell can use the
                        // same ProductItem type as catalog rows.
                        val product = Product(id = it.productId, price = it.price, salePrice = it.salePrice, brand = it.brand, name = it.name, sale = it.sale)
                        // Image path is grouped by the product id rounded down to ten thousands
                        val suffix = if ("large" == "small") "" else "-" + 1
                        // Integer division does the grouping: id 123456 gives 123456 / 10000 *
                        // 10000 = 120000, so the path ends in "120000/123456-1.jpg".
                        val imageUrl = "https://img1.shop.example/large/new/" + product.id / 10000 * 10000 + "/" + product.id + suffix + ".jpg"
                        CartAdapter(
                            CatalogItem.ProductItem(
                                product = product,
                                photos = listOf(ImageModel(imageUrl, null)),
                                saleText = ContextUtils.formatPrice(product.salePrice, currency)
                            )
                        )
                    }
                )
            )
        }
        return mutableListOf<BindableItem<out ListItem>>().apply {
            addAll(buildMenuItems())
            if (orders.isNotEmpty()) {
                add(CheckoutAdapter(TitleItem(App.context.getString(R.string.orders))))
                addAll(orders)
            }
        }
    }

    /**
     * When the text is blank and there are results, a popular-searches caption comes first and
     * every row is typed POPULAR. Otherwise there is no caption and rows are typed SUGGESTION. An
     * empty result gives an empty list. All rows share one search icon.
     */
    fun buildSuggestions(
        text: String,
        result: List<Suggest>,
        ): List<SuggestState> {
        val list = mutableListOf<SuggestState>()
        val icon = ContextUtils.getDrawable(App.context, R.drawable.ic_search)
        if (text.isBlank() && result.any()) list.add(SuggestState.Caption(App.context.getString(R.string.popularSearches)))
        result.forEach {
            list.add(
                SuggestState.SuggestModel(
                    category = Category(null, it.name, it.shardKey, it.query, 1, null),
                    type = if (text.isBlank()) SuggestType.POPULAR else SuggestType.SUGGESTION,
                    leftIcon = icon,
                    rightIcon = null,
                )
            )
        }
        return list
    }

    /**
     * Builds the same shape as buildSuggestions, but every row is RECENT_SEARCH, carries only the
     * query text in its Category, and has a history icon on the left and a close icon on the
     * right.
     */
    fun buildRecentSearches(text: String, list: List<String>): List<SuggestState> {
        val result = mutableListOf<SuggestState>()
        val icon = ContextUtils.getDrawable(App.context, R.drawable.ic_history)
        val delete = ContextUtils.getDrawable(App.context, R.drawable.ic_close)
        if (text.isBlank() && list.any()) result.add(SuggestState.Caption(App.context.getString(R.string.recentSearches)))
        list.forEach {
            result.add(
                SuggestState.SuggestModel(
                    category = Category(null, it, null, null, null, null),
                    type = SuggestType.RECENT_SEARCH,
                    leftIcon = icon,
                    rightIcon = delete,
                )
            )
        }
        return result
    }

    /**
     * Filters without a price range keep their input order. Filters with a range are put at index
     * 0, so the last one ends up first: input [A, P1, B, P2] gives [P2, P1, A, B]. A range filter
     * whose min equals its max is dropped, though its item is still created.
     */
    fun buildFilterItems(
        filters: List<SearchFilter>,
        selected: Map<String, Map<Int, FilterOption2>>,
    ): List<FilterItem> {
        val list = mutableListOf<FilterItem>()
        filters.forEach {
            val item = createFilterItem(it, selected)
            when {
                !it.hasPriceRange() -> {
                    list.add(item)
                }
                it.minPrice != it.maxPrice -> {
                    list.add(0, item)
                }
            }
        }
        return list
    }

    fun buildOptionItems(options: List<FilterOption2>, values: Map<Int, FilterOption2>): List<OptionItem> {
        return options.map {
            // An option counts as checked when the selection map holds any entry for its id.
            val checked = values[it.id] != null
            if (it is ColorFilterOption) {
                OptionItem.CheckableOption(
                    it, checked = checked,
                )
            } else {
                OptionItem.Option(
                    it, checked = checked,
                )
            }
        }
    }

    /**
     * For a price range, a null bound becomes 0. optionToSave is built from the filter's full
     * range before any saved selection narrows min and max, so it keeps the full bounds while from
     * and to show the selection.
     */
    fun createFilterItem(searchFilter: SearchFilter, selected: Map<String, Map<Int, FilterOption2>>): FilterItem {
        return if (searchFilter.hasPriceRange()) {
            var min = searchFilter.minPrice.takeIf { it != null } ?: 0
            var max = searchFilter.maxPrice.takeIf { it != null } ?: 0
            val option = selected[searchFilter.key]?.values?.firstOrNull()
            val optionToSave =
                SizeFilterOption(searchFilter.key, min, max)
            // Previously selected bounds are taken over when they lie inside the range
            if (option is SizeFilterOption) {
                if (option.min in min..max) min = option.min
                // This check uses the min that was just updated. With range 10..100 and saved
                // 20..50, the result is 20..50. With saved 5..50, the result is 10..50. With saved
                // 60..40, min becomes 60, 40 fails the check, and the result is 60..100.
                if (option.max in min..max) max = option.max
            }
            FilterItem.PriceRange(
                option = optionToSave,
                from = min,
                to = max,
            )
        } else {
            val values = selected[searchFilter.key]
            // The count is the number of selected values for this key, or null when the key has no
            // entry.
            FilterItem.Filter(searchFilter, values?.size)
        }
    }
}
