/*
 * Models the three kinds of rows a catalog list can show: a product, a section title and a loading
 * row. Each one gives a string id and a content check through the ListItem contract. The id says
 * which row an entry is, and isSameContent says whether that row's shown data changed.
 */
package app.catalog

import app.product.data.ProductLink
import app.ui.decoration.ListItem
import com.melrovio.ua.data.Product

sealed class CatalogItem : ListItem {

    data class ProductItem(
        @JvmField
        val product: Product,
        @JvmField
        val photos: List<ProductLink> = emptyList(),
        @JvmField
        val priceText: String = "",
        @JvmField
        val saleText: String = "",
        @JvmField
        val nameText: String = "",
        @JvmField
        val favorite: Boolean = false
    ) : CatalogItem() {
        /**
         * Two items with the same product id count as the same row, even if their texts or photos
         * differ.
         */
        override fun getStableId(): String = product.id.toString()

        override fun isSameContent(other: Any?): Boolean {
            // Only these product fields are compared; photos, the formatted texts and favorite are
            // left out, so a change in just those reports the same content.
            return other is ProductItem &&
                    product.name == other.product.name &&
                    product.brand == other.product.brand &&
                    product.price == other.product.price &&
                    product.salePrice == other.product.salePrice &&
                    product.sizes == other.product.sizes
        }

        override fun toString(): String =
            "ProductModel(product=$product, photos=$photos, priceText=$priceText, saleText=$saleText, " +
                    "nameText=$nameText, isFavorite=$favorite)"
    }

    data class TitleItem(
        @JvmField
        val title: String
    ) : CatalogItem() {
        /**
         * The title text is also its id, so two titles with equal text share one id.
         */
        override fun getStableId(): String = title

        override fun isSameContent(other: Any?): Boolean {
            return other is TitleItem && other.title == title
        }

        override fun toString(): String = "Title(title=$title)"
    }

    object LoaderItem : CatalogItem() {
        override fun getStableId(): String = "loader"

        override fun isSameContent(other: Any?): Boolean {
            return other is LoaderItem
        }
    }

}
