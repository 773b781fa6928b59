/*
 * Maps product lists to catalog product rows for a country's currency and the stored favourites,
 * and strips the trailing loader row before the next page is appended.
 */
package app.order

import app.cart.ContextUtils.formatPrice
import app.catalog.CatalogItem
import app.checkout.Country
import app.favorites.FavoritesInteractor
import app.product.data.ProductLink
import com.melrovio.ua.data.Product

/**
 * Turns a catalog page into product rows (prices in the country's currency, the heart from the
 * stored favourites), and readies the list of earlier pages for the next one.
 */
class ItemBuilder(
    private val country: Country,
    private val favoritesInteractor: FavoritesInteractor
) {

    // The loader row closes every page but the last; the next page's rows replace it.
    fun prepare(list: MutableList<CatalogItem>) {
        // Only the last element is checked; an empty list is left unchanged.
        if (list.lastOrNull() is CatalogItem.LoaderItem) list.removeAt(list.size - 1)
    }

    /**
     * One row per product, with pics image links. For example, id 1234567 gives links under
     * 1230000 named 1234567-1.jpg onward; pics 0 gives no images. The favourite flag matches the
     * id as text.
     */
    fun buildItems(products: List<Product>): List<CatalogItem.ProductItem> = products.map { product ->
        val id = product.id
        // Pictures are numbered from 1, in the id's 10000 bucket.
        val images = (1..product.pics).map { ProductLink("https://img1.cdn.example/large/new/${id / 10000 * 10000}/$id-$it.jpg", null) }
        // The old price shows only for a product on sale.
        val priceText = if (product.sale != 0) formatPrice(product.price, country.currency) else ""
        // Arguments after the images: the old price (blank unless on sale), the current sale
        // price, then the title as brand and name.
        CatalogItem.ProductItem(
            product,
            images,
            priceText,
            formatPrice(product.salePrice, country.currency),
            product.brand + " " + product.name,
            favoritesInteractor.favoriteIds.contains(id.toString())
        )
    }
}
