/*
 * Assembles the data for a product screen: the product with its optional details, its other colour
 * variants, and pages of similar products. Each call first asks the remote configuration for the
 * catalog language query, then passes it with the product ids to the repository. The returned
 * products are kept only if they have at least one in-stock size, then mapped into screen models
 * or list items with formatted prices. A failed details request does not stop the screen model
 * from being built.
 */
package app.product.data

import com.melrovio.ua.App
import app.cart.CartAdapter
import app.cart.RemoteConfigurationDataSource
import app.cart.ContextUtils.formatPrice
import app.product.data.ProductLink as ProductImage
import app.catalog.CatalogItem
import app.checkout.Country
import app.config.RegionSettings
import app.favorites.FavoritesInteractor
import app.feedback.FeedbackInteractor
import app.productdetails.ColorModel
import app.productdetails.ProductSpec
import app.screens.sizes.SizeItem
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import com.melrovio.de.R
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.ProductDetails
import com.melrovio.ua.data.Size

class ProductDetailInteractor(
    val repository: ProductDetailRepository,
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource,
    val productMapper: ProductLinksFactory,
    @JvmField
    val favoritesInteractor: FavoritesInteractor,
    val feedbackInteractor: FeedbackInteractor
    ) {

    /**
     * Returns an empty list when the repository returns one product or none. Otherwise each
     * product with an in-stock size becomes a ColorModel, and the one matching currentProductId is
     * moved to the front.
     */
    suspend fun getColors(currentProductId: Int, query: List<Int>): List<ColorModel> {
        val language = remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        val products = repository.getProducts(query, language)
        if (products.size == 1) return emptyList()
        val result = mutableListOf<ColorModel>()
        products.forEach {
            val sortedSizes = it.sortedSizes
            for (size in sortedSizes) {
                if (size.hasStock()) {
                    val isSelected = it.id == currentProductId
                    val colorModel = ColorModel(it, isSelected)
                    if (isSelected) {
                        result.add(0, colorModel)
                    } else {
                        result.add(colorModel)
                    }
                    // One in-stock size is enough; breaking keeps a product from being added once
                    // per size.
                    break
                }
            }
        }
        return result
    }

    suspend fun getProduct(productId: Int, selectedSize: Size?): ProductScreenModel {
        val language = remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        val products = repository.getProducts(listOf(productId), language)
        // first() throws if the repository returns no product for the id, so that failure reaches
        // the caller.
        val product = products.first()
        // A failed details request becomes null, so the screen still gets price, images and sizes,
        // but no description, composition, features or sizes table.
        val details = try {
            repository.getDetail(productId)
        } catch (error: Exception) {
            null
        }
        return buildDetails(product, details, selectedSize)
    }

    suspend fun getSimilarProducts(
        query: List<Int>,
        offset: Int,
        currentItems: List<BindableItem<out ListItem>>?
    ): SimilarProductsModel {
        // Pages hold at most 25 ids. With 60 ids and offset 50, end becomes 60, ten ids are loaded
        // and allLoaded is true. The returned end is the next offset, and offset must not exceed
        // query.size.
        var end = offset + 25
        if (end > query.size) end = query.size
        val ids = query.subList(offset, end)
        // Offset 0 starts a fresh list and drops any items passed in; later pages append to them.
        val items = if (offset == 0 || currentItems == null) {
            emptyList()
        } else {
            currentItems
        }

        val language = remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        val products = repository.getProducts(ids, language)
        val outputList = mutableListOf<BindableItem<out ListItem>>()
        outputList.addAll(items)
        products.forEach { product ->
            val country = RegionSettings.country
            val productId = product.id
            // First photo of the product in large size; large photos carry their index as a suffix
            val suffix = if ("large" == "small") "" else "-" + 1
            // The folder is the id rounded down to a multiple of 10000 by integer division, so
            // 1234567 gives 1230000.
            val imageUrl = "https://img.cdn.example/large/new/" + productId / 10000 * 10000 + "/" + productId + suffix + ".jpg"
            val image = ProductImage(imageUrl, null)
            val item = CatalogItem.ProductItem(
                product,
                listOf(image),
                if (product.sale != 0) formatPrice(product.price, country.currency) else "",
                formatPrice(product.salePrice, country.currency),
                "${product.brand} ${product.name}"
            )
            // Products with no in-stock size are left out of the list.
            for (size in product.sortedSizes) {
                if (size.hasStock()) {
                    outputList.add(CartAdapter(item))
                    break
                }
            }
        }
        val allLoaded = query.size == end
        return SimilarProductsModel(outputList, end, allLoaded)
    }

    fun buildDetails(product: Product, details: ProductDetails?, selectedSize: Size?): ProductScreenModel {
        val images = productMapper.buildImageLinks(product)
        val description = details?.description
        val price = formatPrice(product.price, productMapper.currency)
        val salePrice = formatPrice(product.salePrice, productMapper.currency)
        val brandAndName = "${product.brand} ${product.name}"
        val rating = product.rating.toFloat()
        val feedbacks = product.feedbacks
        val specs = mutableListOf<ProductSpec>()
        val colors = product.colors
        val compositions = details?.compositions
        // Specs keep this order: product code first, as the only entry flagged true, then colour,
        // composition and each feature.
        specs.add(
            ProductSpec(
                App.context.getString(R.string.productCode),
                "${product.id}",
                true
            )
        )
        if (colors.isNotEmpty()) {
            specs.add(
                ProductSpec(
                    App.context.getString(R.string.color),
                    colors.joinToString(", ") { it.name },
                    false
                )
            )
        }
        if (!compositions.isNullOrEmpty()) {
            specs.add(
                ProductSpec(
                    App.context.getString(R.string.composition),
                    compositions.joinToString(", ") { FeatureLabelFormatter.INSTANCE.invoke(it) as String },
                    false
                )
            )
        }
        details?.features?.forEach {
            // Value and measure are joined with a space, so "40" and "cm" give "40 cm". A missing
            // value with a measure gives " cm", and both missing give "".
            val value = StringBuilder().apply {
                if (it.value.isNullOrEmpty().not()) {
                    append(it.value)
                }
                if (it.measure.isNullOrEmpty().not()) {
                    append(" ").append(it.measure)
                }
            }.toString()
            specs.add(ProductSpec(it.name, value, false))
        }
        val sizes = mutableListOf<SizeItem>()
        // Only in-stock sizes are offered. A size is selected when its optionId matches
        // selectedSize, and none is selected when selectedSize is null.
        product.sortedSizes.forEach { productSize ->
            if (productSize.hasStock()) {
                sizes.add(
                    SizeItem(
                        productSize,
                        selectedSize != null && productSize.optionId == selectedSize.optionId
                    )
                )
            }
        }
        return ProductScreenModel(
            product, details, images, brandAndName, price, salePrice, rating, feedbacks, specs,
            details?.sizesTable, sizes, description
        )
    }
}
