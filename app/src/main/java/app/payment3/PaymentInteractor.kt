/*
 * Handles checkout payment: it records a pending order in local storage, gets a payment signature,
 * builds and submits the order with either encrypted new-card data or a saved-card token, and
 * reports the purchase to analytics. addPendingOrder and submitPayment each build the delivery and
 * the item list from the same CheckoutData through the mapper, using the same initialOrderId.
 * signPayment takes its currency and locale from RegionSettings instead of a Country argument.
 * enqueueWork asks the scheduler to replace any queued payment status work.
 */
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
import app.tracking.TrackingParseKt.normalizeEntries
import app.tracking.TrackingParseKt.parseFirstInteger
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
    @JvmField
    val paymentRepository: PaymentRepository,
    private val orderMapper: HomeListFactory,
    private val workerEnqueuer: PaymentStatusScheduler,
    val cardRepository: CardRepository,
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource,
    private val analytics: Tracker,
) {

    /**
     * Stores the order under its request id with retryCount 0. Because put replaces an existing
     * value, calling this twice with the same id keeps only the newer order.
     */
    suspend fun addPendingOrder(initialOrderId: String, data: CheckoutData, currentCountry: Country) {
        val userData = data.userData
        val delivery = orderMapper.createDelivery(
            user = userData,
            region = currentCountry,
            service = data.deliveryService,
        )
        val items = orderMapper.toItems(data, initialOrderId)

        val orderModel = OrderModel(
            id = initialOrderId,
            date = System.currentTimeMillis(),
            delivery = delivery,
            cost = data.totalCost,
            deliveryCost = data.deliveryCost,
            items = items,
            countryCode = currentCountry.code,
        )
        val newPendingOrder = PendingOrder(
            countryData = CountryData(merchantId = currentCountry.countryId, currencyName = currentCountry.currency.name),
            requestId = initialOrderId,
            customerId = userData.customerId,
            order = orderModel,
            products = data.availableProducts,
            retryCount = 0,
        )
        // Copies the loaded map into a mutable one, so the save inside apply writes all earlier
        // pending orders back together with the new one.
        paymentRepository.localStorage
            .loadPendingOrders()
            .toMutableMap()
            .apply {
                put(newPendingOrder.requestId, newPendingOrder)
                paymentRepository.localStorage.savePendingOrders(this)
            }
    }

    /**
     * The sticker goes to createOrder alongside the request, not inside it. Payment types other
     * than 0 and 1 send neither card data nor a token.
     */
    suspend fun submitPayment(
        initialOrderId: String,
        data: CheckoutData,
        sticker: String,
        signature: String,
        publicKey: String,
        currentCountry: Country,
    ): StickerResponse {
        val userData = data.userData
        var newCard: NewCard? = null
        var cardToken: CardToken? = null
        // Payment type 0 is a new card, 1 is a saved card
        when (data.payment.type) {
            // For a new card, the PAN and CSC are RSA-encrypted with the supplied public key, and
            // the two-digit year gets a "20" prefix, so "27" becomes "2027". requireNotNull throws
            // IllegalArgumentException if the card is missing.
            0 -> {
                val cardData = requireNotNull(data.payment.card)
                newCard = NewCard(
                    expireMonth = cardData.expireMonth,
                    expireYear = "20${cardData.expireYear}",
                    pan = RsaEncryptor.encryptWithPublicKey(
                        cardData.pan, publicKey
                    ),
                    csc = RsaEncryptor.encryptWithPublicKey(
                        cardData.csc, publicKey
                    ),
                )
            }

            // For a saved card, only its id is sent. It throws if cardId is null.
            1 -> {
                cardToken = CardToken(cardId = requireNotNull(data.payment.cardId))
            }

            else -> {}
        }

        val items = orderMapper.toItems(data, initialOrderId)
        // At most one of card and token is set, because each branch above assigns only its own
        // variable.
        val paymentData = PaymentData(
            returnUrl = "https://shop.example/completed/",
            card = newCard,
            token = cardToken,
        )
        // The locale is the lowercased country code, so "UA" becomes "ua". The language comes from
        // RegionSettings, not from currentCountry.
        val order = Order(
            paymentType = data.payment.type,
            orderId = initialOrderId,
            customerId = userData.customerId,
            locale = currentCountry.code.lowercase(),
            language = RegionSettings.language,
            items = items,
            payment = Payment(
                totalCost = data.totalCost,
                goodsCost = data.goodsCost,
                deliveryCost = data.deliveryCost,
                currency = currentCountry.currency.name,
                merchant = currentCountry.countryId,
            ),
            delivery = orderMapper.createDelivery(
                user = userData,
                region = currentCountry,
                service = data.deliveryService,
            ),
        )
        // The request carries the signature the payment server returned for this order.
        val request = OrderRequest(
            payment = paymentData,
            order = order,
            signature = signature,
        )
        return paymentRepository.createOrder(sticker, request)
    }

    /**
     * Returns "0" both when the response has no sticker and when the call throws any Exception.
     */
    suspend fun getSticker(): String {
        return try {
            paymentRepository.getSticker().sticker ?: "0"
        } catch (ignored: Exception) {
            "0"
        }
    }

    /**
     * Type 0 is reported as "card_new" and every other type as "card_online". Each product becomes
     * a TailArgs built from the size option id as a string, the desired amount and two values
     * parsed from the product's tailUrl.
     */
    fun trackCheckout(checkoutData: CheckoutData, orderId: String) {
        analytics.trackPurchase(
            orderId,
            checkoutData.totalCost.toBigDecimal(),
            if (checkoutData.payment.type == 0) {
                "card_new"
            } else {
                "card_online"
            },
            checkoutData.deliveryService,
            checkoutData.availableProducts.map { productInOrder ->
                val product = productInOrder.product
                val size = productInOrder.size
                TailArgs(
                    product.id,
                    product.name,
                    product.brand,
                    size.optionId.toString(),
                    product.salePrice.toBigDecimal(),
                    productInOrder.desiredAmount,
                    normalizeEntries(product.tailUrl),
                    parseFirstInteger(product.tailUrl),
                )
            },
        )
    }

    /**
     * REPLACE tells WorkManager to cancel any existing unique work with the same name and enqueue
     * the new request in its place.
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
        // The quantity here is effectiveAmount, while trackCheckout reports desiredAmount.
        val items = list.map { item ->
            SignedPaymentRequest.PaymentItem(
                productId = item.product.id,
                optionId = item.size.optionId,
                quantity = item.effectiveAmount,
            )
        }

        val config = remoteConfigurationDataSource.getRemoteConfiguration()
        // A null catalogParams becomes empty, which gives "&locale=ua" for code "UA". "a=b" gives
        // "a=b&locale=ua".
        val catalogParams = "${config.catalogParams ?: ""}&locale=${RegionSettings.country.code.lowercase()}"
        // The returnUrl argument is passed to the repository as paymentId.
        return paymentRepository.signPayment(
            paymentId = returnUrl,
            signedPaymentRequest = SignedPaymentRequest(
                orderId = localId,
                user = userId,
                sum = cost,
                deliveryCost = deliveryCost,
                deliveryService = deliveryService,
                currency = RegionSettings.country.currency.name,
                catalogParams = catalogParams,
                items = items,
            ),
        )
    }
}
