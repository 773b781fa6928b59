package app.recentlyviewed

import app.cart.ContextUtils
import app.catalog.CatalogItem
import app.config.ImageUrlBuilder
import app.config.RegionSettings
import app.product.data.ProductLink
import com.melrovio.ua.data.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Recently viewed products → product rows, built on the given dispatcher (same row shape as the
 * favourites list: photos, old price only when discounted, sale price, "brand name").
 */
class RecentlyViewedMapper(private val dispatcher: CoroutineDispatcher) {
    suspend fun map(products: List<Product>): List<CatalogItem.ProductItem> = withContext(dispatcher) {
        val currency = RegionSettings.country.currency
        products.map { product ->
            val photos = (1..product.pics).map { ProductLink(ImageUrlBuilder.instance.buildUrl(product.id, "large", it), null) }
            val priceText = if (product.sale != 0) ContextUtils.formatPrice(product.price, currency) else ""
            CatalogItem.ProductItem(product, photos, priceText, ContextUtils.formatPrice(product.salePrice, currency),
                product.brand + " " + product.name)
        }
    }
}
