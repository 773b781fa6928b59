package app.payment3

import androidx.work.ExistingWorkPolicy
import app.checkout.CheckoutData
import app.checkout.Country
import app.cart.RemoteConfigurationDataSource
import app.cart.domain.CardRepository
import app.config.RegionSettings
import app.config.RsaEncryptor
import app.home.HomeListFactory
import app.payment.PaymentStatusScheduler
import app.tail.TailArgs
import app.tracking.Tracker
import app.tracking.normalizeEntries
import app.tracking.parseFirstInteger
import com.melrovio.ua.data.CardToken
import com.melrovio.ua.data.CountryData
import com.melrovio.ua.data.NewCard
import com.melrovio.ua.data.Order
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.data.OrderRequest
import com.melrovio.ua.data.Payment
import com.melrovio.ua.data.PaymentData
import com.melrovio.ua.data.PendingOrder
import com.melrovio.ua.data.ProductInOrder
import com.melrovio.ua.data.SignedPaymentRequest
import com.melrovio.ua.data.SignedPaymentResponse
import com.melrovio.ua.data.StickerResponse

class PaymentInteractor(
    private val paymentRepository: PaymentRepository,
    private val orderMapper: HomeListFactory,
    private val workerEnqueuer: PaymentStatusScheduler,
    private val cardRepository: CardRepository,
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource,
    private val analytics: Tracker,
) {

    /**
     * Stores the order locally under initialOrderId; an existing pending order with the same id is
     * replaced.
     */
    suspend fun addPendingOrder(initialOrderId: String, data: CheckoutData, currentCountry: Country) {
        val userData = data.userData
        val delivery = orderMapper.createDelivery(
            userData = userData,
            currentCountry = currentCountry,
            deliveryService = data.deliveryService,
        )
        val items = orderMapper.toItems(data, initialOrderId)

        val orderModel = OrderModel(
            id = initialOrderId,
            orderTime = System.currentTimeMillis(),
            delivery = delivery,
            totalPrice = data.totalCost,
            deliveryCost = data.deliveryCost,
            items = items,
            locale = currentCountry.code,
        )
        val newPendingOrder = PendingOrder(
            countryData = CountryData(countryId = currentCountry.countryId, currencyStr = currentCountry.currency.code),
            requestId = initialOrderId,
            customerId = userData.customerId,
            orderModel = orderModel,
            productInOrders = data.availableProducts,
            idGuest = 0,
        )
        // Read-modify-write of the whole map: the new entry is added before the full map is saved
        // back.
        paymentRepository.localStorage
            .getPendingOrders()
            .toMutableMap()
            .apply {
                put(newPendingOrder.requestId, newPendingOrder)
                paymentRepository.localStorage.savePendingOrders(this)
            }
    }

    suspend fun submitPayment(
        initialOrderId: String,
        data: CheckoutData,
        requestId: String,
        publicKeyHash: String,
        publicKey: String,
        currentCountry: Country,
    ): StickerResponse {
        val userData = data.userData
        var newCard: NewCard? = null
        var cardToken: CardToken? = null
        // Payment type 0 is a new card, 1 is a saved card
        when (data.payment.type) {
            0 -> {
                // A new-card payment needs card data; a null card throws IllegalArgumentException.
                val cardData = requireNotNull(data.payment.card)
                // Expiry year is prefixed with "20", so expireYear "27" becomes "2027"; a
                // two-digit year is expected.
                newCard = NewCard(
                    month = cardData.expireMonth,
                    year = "20${cardData.expireYear}",
                    cardNumberEnc = RsaEncryptor.encryptWithPublicKey(
                        cardData.pan, publicKey
                    ),
                    cvv = RsaEncryptor.encryptWithPublicKey(
                        cardData.csc, publicKey
                    ),
                )
            }

            // A saved-card payment needs a cardId; null throws IllegalArgumentException.
            1 -> {
                cardToken = CardToken(cardId = requireNotNull(data.payment.cardId))
            }

            else -> {}
        }

        // Other payment types send neither newCard nor cardToken.
        val items = orderMapper.toItems(data, initialOrderId)
        val paymentData = PaymentData(
            returnUrl = "https://shop.example/completed/",
            newCard = newCard,
            cardToken = cardToken,
        )
        // Locale is lowercased here, unlike the locale stored with the pending order.
        val order = Order(
            paymentType = data.payment.type,
            orderId = initialOrderId,
            customerId = userData.customerId,
            locale = currentCountry.code.lowercase(),
            language = RegionSettings.language,
            items = items,
            payment = Payment(
                price = data.totalCost,
                goodsCount = data.goodsCost,
                deliveryCost = data.deliveryCost,
                currencyStr = currentCountry.currency.code,
                countryId = currentCountry.countryId,
            ),
            delivery = orderMapper.createDelivery(
                userData = userData,
                currentCountry = currentCountry,
                deliveryService = data.deliveryService,
            ),
        )
        // The request is signed with the hash of the same public key that encrypted the card
        // fields.
        val request = OrderRequest(
            paymentData = paymentData,
            order = order,
            sign = publicKeyHash,
        )
        return paymentRepository.createOrder(requestId, request)
    }

    /**
     * Returns "0" when the sticker is null or the request throws any Exception.
     */
    suspend fun getSticker(): String {
        return try {
            paymentRepository.getSticker().sticker ?: "0"
        } catch (ignored: Exception) {
            "0"
        }
    }

    /**
     * Any payment type other than 0 is reported as "card_online".
     */
    fun trackCheckout(checkoutData: CheckoutData, orderId: String) {
        analytics.trackPurchase(
            orderId = orderId,
            totalAmount = checkoutData.deliveryCost.toBigDecimal(),
            paymentType = if (checkoutData.payment.type == 0) {
                "card_new"
            } else {
                "card_online"
            },
            deliveryService = checkoutData.deliveryService,
            items = checkoutData.availableProducts.map { productInOrder ->
                val product = productInOrder.product
                // Both categories are derived from the product's tailUrl.
                val size = productInOrder.size
                TailArgs(
                    productId = product.id,
                    name = product.name,
                    brand = product.brand,
                    variant = size.optionId.toString(),
                    price = product.salePrice.toBigDecimal(),
                    quantity = productInOrder.desiredAmount,
                    category1 = parseFirstInteger(product.tailUrl),
                    category2 = normalizeEntries(product.tailUrl),
                )
            },
        )
    }

    /**
     * REPLACE cancels any pending work under the same unique name and enqueues a fresh status
     * check.
     */
    fun enqueueWork() {
        workerEnqueuer.schedulePaymentStatus(ExistingWorkPolicy.REPLACE)
    }

    suspend fun signPayment(
        localId: String,
        userId: String,
        returnUrl: String,
        list: List<ProductInOrder>,
        cost: Int,
        deliveryCost: Int,
        deliveryService: String,
    ): SignedPaymentResponse {
        // Item amounts come from getEffectiveAmount, not the desired amount.
        val items = list.map { item ->
            SignedPaymentRequest.PaymentItem(
                productId = item.product.id,
                optionId = item.size.optionId,
                amount = item.getEffectiveAmount(),
            )
        }

        val config = remoteConfigurationDataSource.getRemoteConfiguration()
        // Appends the lowercased country code, so "x=1" with code "DE" becomes "x=1&locale=de".
        val catalogParams = "${config.catalogParams}&locale=${RegionSettings.country.code.lowercase()}"
        // RegionSettings.country must be Country.Supported here; any other value makes the cast
        // throw ClassCastException.
        return paymentRepository.signPayment(
            baseUrl = returnUrl,
            request = SignedPaymentRequest(
                localId = localId,
                userId = userId,
                overallCost = cost,
                deliveryCost = deliveryCost,
                deliveryService = deliveryService,
                countryId = (RegionSettings.country as Country.Supported).region.id,
                catalogParams = catalogParams,
                items = items,
            ),
        )
    }
}
