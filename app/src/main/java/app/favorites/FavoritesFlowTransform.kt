/*
 * Turns each favorites list that the upstream flow emits into catalog product rows and passes
 * every mapped list to the given collector. Each row gets picture links built from the product id
 * and picture count, formatted sale and list prices in the current region's currency, and a title
 * made from brand and name. Collection runs until the upstream flow ends, so the call suspends for
 * as long as favorites are observed.
 */
package app.favorites

import app.cart.ContextUtils.formatPrice
import app.catalog.CatalogItem
import app.checkout.Country
import app.config.RegionSettings
import app.product.data.ProductLink
import com.melrovio.ua.data.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoritesFlowTransform(
    private val upstream: Flow<List<Product>>,
    private val interactor: FavoritesInteractor
) {
    /**
     * Maps every favorites list to catalog items and emits them.
     */
    suspend fun transform(item: FlowCollector<List<CatalogItem.ProductItem>>) {
        upstream.collect { products ->
            val items = ArrayList<CatalogItem.ProductItem>()
            for (product in products) {
                val price = product.price
                val salePrice = product.salePrice
                val currency = RegionSettings.country.currency
                val images = ArrayList<ProductLink>()
                // Pictures are numbered from 1; a pics count of zero or less yields no images.
                for (i in 1..product.pics) {
                    val id = product.id
                    val size = "large"
                    // Only small pictures go without the picture number
                    val suffix = if (size == "small") "" else "-$i"
                    // The id is rounded down to a multiple of 10000 for the path folder. For
                    // example, id 1234567 gives volume 1230000.
                    val volume = id / 10000 * 10000
                    images.add(ProductLink("https://img1.cdn.example/large/new/$volume/$id$suffix.jpg", null))
                }
                // The sale price is always formatted.
                val salePriceText = formatPrice(salePrice, currency)
                var priceText = ""
                // The list price is formatted only when the product has a non-zero sale value.
                // Otherwise the list price text stays empty.
                if (product.sale != 0) {
                    priceText = formatPrice(price, currency)
                }
                val title = product.brand + " " + product.name
                // Every row is built with the final flag set to true.
                items.add(CatalogItem.ProductItem(product, images, priceText, salePriceText, title, true))
            }
            // A list is emitted for every upstream list, so an empty favorites list yields an
            // empty row list.
            item.emit(items)
        }
    }
}
