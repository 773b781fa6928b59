/*
 * Keeps the cart as a list of ProductInOrder that is read from local storage on first use and then
 * cached in memory. Every change to the cart goes through updateProductAndCart. That method
 * replaces the cache, recomputes the badge count, writes cart.txt as JSON and emits a refresh
 * event. Adding, removing and changing counts also send add or remove events to the tracker,
 * tagged with a "position|location|locationWay|sort" string built from the Tail. refreshCart
 * replaces cached product data and stock with fresh API results, and updateUserData merges
 * checkout form data into the stored user.
 */
package app.cart.domain

import app.cart.CheckoutData as CartCheckoutData
import app.cart.RemoteConfigurationDataSource
import com.squareup.moshi.Types
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.ProductInOrder
import com.melrovio.ua.data.Size
import com.melrovio.ua.data.UserData
import app.tail.Tail
import app.favorites.FavoritesInteractor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.delivery.ProductInfoMapper
import app.checkout.CheckoutData
import app.checkout.PaymentCard
import app.checkout.PaymentMethod
import app.payment2.PaymentEvents
import app.config.PreferencesHolder
import app.tracking.Tracker
import app.tracking.TrackingParseKt.parseTrackingInfo
import kotlin.math.abs

class CartInteractor(
    private val repository: CartRepository,
    private val cardRepository: CardRepository,
    val productInfoMapper: ProductInfoMapper,
    private val cartBadgeSourceData: BadgeCountHolder,
    val remoteConfigurationDataSource: RemoteConfigurationDataSource,
    val favoritesInteractor: FavoritesInteractor,
    val paymentStatusEventDataStore: PaymentEvents,
    private val analytics: Tracker,
) {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends and always succeeds, and a collector
     * that subscribes later still receives the latest refresh.
     */
    val refreshEvents = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Null means the cart has not been loaded yet. getProducts fills it once, and after that only
     * updateProductAndCart replaces it.
     */
    private var cartItems: List<ProductInOrder>? = null
    /**
     * Set only by updateUserData. Until then getUserData reads storage again on every call.
     */
    private var userData: UserData? = null

    fun tryEmitRefresh() = refreshEvents.tryEmit(Unit)

    /**
     * The cached user comes first, then the stored user, then a default UserData, so the result is
     * never null.
     */
    suspend fun getUserData() = userData ?: repository.localStorage.loadUser() ?: UserData()

    suspend fun addProductToCart(
        product: Product,
        size: Size,
        tail: Tail,
    ) {
        // Only the list is copied. The ProductInOrder objects are shared with the cache, so
        // incrementing desiredAmount below changes the cached item directly.
        val mutableProducts = getProducts().toMutableList()
        val existingItem = mutableProducts.firstOrNull {
            // A cart line is identified by product id together with size optionId. The same
            // product in another size is a separate line.
            it.product.id == product.id && it.size.optionId == size.optionId
        }
        // Tail is stored as "position|location|locationWay|sort"
        val tailUrl = "${tail.position}|${tail.location.code}|${tail.locationWay.code}|${tail.sort.code}"
        if (existingItem != null) {
            // Without a known stock the amount is capped at 99
            if (existingItem.desiredAmount + 1 <= (existingItem.availableAmount ?: 99)) {
                existingItem.desiredAmount++
            }
        } else {
            // A new line gets an availableAmount of 1 when getFirstStockQuantity returns null.
            val stock = size.getFirstStockQuantity() ?: 1
            mutableProducts.add(
                ProductInOrder(
                    product = product.copy(tailUrl = tailUrl),
                    size = size,
                    desiredAmount = 1,
                    availableAmount = stock,
                ),
            )
        }
        // Each call reports one added unit.
        val productInfo = productInfoMapper.createProductInfo(
            product,
            size,
            1,
            tailUrl,
        )
        analytics.trackAddToCart(productInfo)
        updateProductAndCart(mutableProducts)
    }

    suspend fun getProductById(id: Int) = getProducts().firstOrNull { it.product.id == id }

    /**
     * A failed load caches an empty list, so storage is not read again. The next update overwrites
     * cart.txt with the new list.
     */
    suspend fun getProducts(): List<ProductInOrder> {
        if (cartItems == null) {
            cartItems = try {
                repository.localStorage.loadCart()
            } catch (e: Exception) {
                emptyList()
            }
        }
        return cartItems!!
    }

    suspend fun removeProduct(
        productId: Int,
        optionId: Int,
        tail: Tail,
    ) {
        val items = getProducts().toMutableList()
        val product = items.firstOrNull {
            it.product.id == productId && it.size.optionId == optionId
        }
        // If no line matches, nothing is tracked, but the cart is still saved and a refresh is
        // emitted.
        if (product != null) {
            items.remove(product)
            val productInfo = productInfoMapper.createProductInfo(
                product.product,
                product.size,
                product.desiredAmount,
                "${tail.position}|${tail.location.code}|${tail.locationWay.code}|${tail.sort.code}",
            )
            analytics.trackRemoveFromCart(productInfo)
        }
        updateProductAndCart(items)
    }

    suspend fun checkoutCart(ids: List<Int>) {
        // Removes every line whose product id is in ids, whatever its size.
        updateProductAndCart(getProducts().filterNot { it.product.id in ids })
    }

    suspend fun updateUserData(data: CartCheckoutData): CheckoutData {
        val loadedUserData = getUserData()
        val products = getProducts()
        // Only orderable lines go into CheckoutData. The full cart is left unchanged.
        val orderableProducts = products.filter { it.isOrderable() }
        val priceInfo = data.cartPriceInfo
        val loadedReceiver = data.receiver
        val loadedAddress = data.address
        val loadedCard = data.card
        val cardNumber = loadedCard.cardNumber
        val cardMonth = loadedCard.month
        val cardYear = loadedCard.year
        val cvv = loadedCard.cvvCode
        val cardId = loadedCard.cardId
        // 1 selects a saved card by id and 0 selects no saved card.
        val paymentMethodId = if (cardId.isNotEmpty()) 1 else 0

        // A new card is built only when all four fields are non-empty. It can exist alongside a
        // saved card id.
        val paymentCard =
            if (cardNumber.isNotEmpty() && cardMonth.isNotEmpty() &&
                cardYear.isNotEmpty() && cvv.isNotEmpty()
            ) {
                PaymentCard(cardMonth, cardYear, cardNumber, cvv)
            } else null


        // An empty id becomes null.
        val cardIdToUse = cardId.takeIf { cardId.isNotEmpty() }
        // copy keeps every UserData field that the form does not supply.
        val updatedUserData = loadedUserData.copy(
            name = loadedReceiver.firstName,
            surname = loadedReceiver.lastName,
            phone = loadedReceiver.phoneNumber,
            email = loadedReceiver.email,
            address = loadedAddress.address,
            city = loadedAddress.city,
            region = loadedAddress.region,
            zipCode = loadedAddress.zip,
        )
        val paymentMethod = PaymentMethod(paymentCard, cardIdToUse, paymentMethodId)
        // The price figures are passed on exactly as the caller computed them. They are not
        // recalculated from orderableProducts.
        val updatedCheckoutData = CheckoutData(
            orderableProducts,
            priceInfo.totalCost,
            priceInfo.goodsCost,
            priceInfo.deliveryCost,
            data.deliveryId,
            priceInfo.allAvailableItemsCount,
            priceInfo.totalDiscount,
            priceInfo.totalWithoutDiscount,
            updatedUserData,
            paymentMethod,
        )
        // The cache is updated before the write, so getUserData returns the new data even if
        // persisting fails.
        userData = updatedCheckoutData.userData
        repository.localStorage.writeFile(
            "user.txt",
            repository.localStorage.moshi.adapter(UserData::class.java).toJson(userData),
        )
        return updatedCheckoutData
    }

    suspend fun updateProductAndCart(productInOrder: List<ProductInOrder>) {
        // Collectors of the refresh event call getProducts, so the cache must be replaced before
        // the event is emitted at the end.
        cartItems = productInOrder
        updateBadgeCount(productInOrder)
        repository.localStorage.writeFile(
            "cart.txt",
            repository.localStorage.moshi.adapter<List<ProductInOrder>>(
                Types.newParameterizedType(List::class.java, ProductInOrder::class.java),
            ).toJson(productInOrder),
        )
        tryEmitRefresh()
    }

    suspend fun moveProductToFavorites(productId: Int) {
        // Matching uses the product id only. The first line found is moved, and lines for other
        // sizes of that product stay in the cart.
        val mutableProducts = getProducts().toMutableList()
        val product = mutableProducts.firstOrNull { it.product.id == productId }
        if (product != null) {
            mutableProducts.remove(product)
            val cartProduct = product.product
            // Favorite ids are compared as strings, so the Int id is converted before the check.
            if (cartProduct.id.toString() !in favoritesInteractor.favoriteIds) {
                // Turns the stored tail string back into tracking info, so the favorite keeps the
                // tail the line was added with.
                val trackingId = parseTrackingInfo(cartProduct.tailUrl)
                favoritesInteractor.addFavorite(cartProduct, tail = trackingId)
            }
        }
        updateProductAndCart(mutableProducts)
    }

    suspend fun updateProductCount(
        productId: Int,
        optionId: Int,
        count: Int,
        tail: Tail,
    ) {
        val mutableProductItems = getProducts().toMutableList()
        val orderItem = mutableProductItems.firstOrNull {
            it.product.id == productId && it.size.optionId == optionId
        }
        if (orderItem != null) {
            val orderProduct = orderItem.product
            val size = orderItem.size
            val currentCount = orderItem.desiredAmount
            // For example, going from 5 to 2 gives 3, tracked as 3 removed. Going from 5 to 7
            // gives -2, tracked as 2 added. Equal counts track nothing.
            val amountToRemove = currentCount - count
            // The count is not checked against availableAmount here.
            orderItem.desiredAmount = count
            // A decrease is tracked as removal, an increase as addition
            if (amountToRemove > 0) {
                val productInfo = productInfoMapper.createProductInfo(
                    orderProduct,
                    size,
                    amountToRemove,
                    "${tail.position}|${tail.location.code}|${tail.locationWay.code}|${tail.sort.code}",
                )
                analytics.trackRemoveFromCart(productInfo)
            } else if (amountToRemove < 0) {
                val productInfo = productInfoMapper.createProductInfo(
                    orderProduct,
                    size,
                    abs(amountToRemove),
                    "${tail.position}|${tail.location.code}|${tail.locationWay.code}|${tail.sort.code}",
                )
                analytics.trackAddToCart(productInfo)
            }
        }
        updateProductAndCart(mutableProductItems)
    }

    suspend fun refreshCart() {
        val items = getProducts()
        val catalogLanguageAndLocale =
            remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        val productIds = items.map { it.product.id }
        // An empty cart skips the API call but still saves, updates the badge and emits a refresh.
        if (productIds.isEmpty()) {
            updateProductAndCart(emptyList())
            return
        }
        val products = repository.api.getProducts(
            productIds,
            catalogLanguageAndLocale,
        )
        // Updates the cached items in place, and the same list is then saved.
        items.forEach { orderItem ->
            val product = products.firstOrNull { it.id == orderItem.product.id }
            val availableAmount: Int
            if (product != null) {
                val size = product.sizes.firstOrNull { it.optionId == orderItem.size.optionId }
                // If the catalog product no longer has this size, stock becomes 0 and the line
                // keeps its old size.
                availableAmount = size?.getFirstStockQuantity() ?: 0
                // The fresh product does not carry the line's tail, so the stored tailUrl is
                // copied over.
                orderItem.product = product.copy(tailUrl = orderItem.product.tailUrl)
                if (size != null) {
                    orderItem.size = size
                }
            } else {
                // Products missing from the catalog response lose their sizes
                orderItem.product = orderItem.product.copy(sizes = emptyList())
                availableAmount = 0
            }
            orderItem.availableAmount = availableAmount
        }
        updateProductAndCart(items)
    }

    fun updateBadgeCount(productInOrder: List<ProductInOrder>) {
        // For example, orderable lines with effective amounts 2 and 3 plus one line that is not
        // orderable give a badge of 5.
        val total = productInOrder.sumOf { if (it.isOrderable()) it.effectiveAmount else 0 }
        // The badge is also stored in default preferences under "badge_count_key". apply writes it
        // asynchronously.
        PreferencesHolder.getDefaultSharedPreferences().edit().putInt("badge_count_key", total).apply()
        cartBadgeSourceData.badgeCount.tryEmit(total)
    }

    /**
     * The card repository returns a map, and only its values are kept, as a list.
     */
    suspend fun loadCards() = cardRepository.readCards().values.toList()

    suspend fun removeCard(cardId: String) {
        cardRepository.removeCard(cardId)
        // Card removal emits the same refresh event as cart changes, so listeners reload.
        tryEmitRefresh()
    }
}
