/*
 * Builds the order-details rows for one order, wrapping each row in the adapter that renders it,
 * and exposes a default derived from the region. Product rows are rebuilt from order items, with
 * one large photo and prices in the region's currency.
 */
package app.order

import app.cart.CartAdapter
import app.cart.ContextUtils.formatPrice
import app.cart.address.CheckoutAdapter
import app.catalog.CatalogItem
import app.config.ImageUrlBuilder
import app.config.RegionSettings
import app.product.data.ProductLink
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import com.melrovio.ua.data.Item
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.data.Product

/**
 * The order screen's rows: receiver and address first, then each shipment's track number followed
 * by the products it carries (an item is in a shipment when one of its ids is among the shipment's
 * rids), then the products no shipment carries yet.
 */
class OrderApi {

    /**
     * Values for orders stored without them: the country code of the app's region.
     */
    object Defaults {
        /**
         * Read on every access, so it follows the current region setting.
         */
        val countryCode: String get() = RegionSettings.country.code
    }

    val defaults = Defaults

    fun buildItems(order: OrderModel): List<BindableItem<out ListItem>> {
        val rows = mutableListOf<BindableItem<out ListItem>>()
        with(order.delivery) {
            rows.add(CheckoutAdapter(OrderInfoItem(name, "$address, $city, $region, $zip")))
        }
        // Items placed under any shipment. An item that matches two shipments is listed under
        // both, but never again in the unshipped rows.
        val shipped = mutableSetOf<Item>()
        // With no tracking info or no shipments there are no track rows, and every item lands in
        // the unshipped rows.
        order.orderTrackingInfo?.shipments?.forEach { shipment ->
            rows.add(CartAdapter(OrderItem(shipment.trackNumber)))
            order.items.filter { item -> item.idsInOrder.any { it in shipment.rids } }.forEach {
                shipped.add(it)
                rows.add(CartAdapter(productRow(it)))
            }
        }
        // The unshipped rows keep the order's item sequence.
        order.items.filter { it !in shipped }.forEach { rows.add(CartAdapter(productRow(it))) }
        return rows
    }

    private fun productRow(item: Item): CatalogItem.ProductItem {
        val currency = RegionSettings.country.currency
        // Only the fields the row shows are copied into the Product; the others keep their
        // defaults.
        val product = Product(id = item.productId, price = item.price, salePrice = item.salePrice, brand = item.brand, name = item.name, sale = item.sale)
        val photos = listOf(ProductLink(ImageUrlBuilder.instance.buildUrl(product.id, "large", 1), null))
        // Both prices are always formatted here, whatever item.sale holds, and no favourite flag
        // is passed.
        return CatalogItem.ProductItem(product, photos, formatPrice(item.price, currency), formatPrice(item.salePrice, currency),
            "${item.brand} ${item.name}")
    }
}
