package app.domain

import app.config.LocalStorage
import app.config.RsaEncryptor
import app.feedback.FeedbackRepository
import app.order.OrderRepository
import app.payment2.PaymentEvents
import app.payment3.PaymentRepository
import com.melrovio.ua.data.Delivery
import com.melrovio.ua.data.Item
import com.melrovio.ua.data.NewCard
import com.melrovio.ua.data.Order
import com.melrovio.ua.data.OrderRequest
import com.melrovio.ua.data.Payment
import com.melrovio.ua.data.PaymentData
import com.melrovio.ua.data.PaymentStatusRequest
import com.melrovio.ua.data.SignedPaymentRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.util.UUID

/** Order creation, status, payment status and tracking against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderPaymentRepositoryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    private val client = OkHttpClient()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val storage = LocalStorage(RuntimeEnvironment.getApplication(), moshi)
    private val payments = PaymentRepository(client, moshi, storage, PaymentEvents())
    private val orders = OrderRepository(client, moshi, storage)

    /** Signs and submits an order paid with a new card; returns (order id, sticker). */
    private fun placeOrder(customer: String): Pair<String, String> = runBlocking {
        val id = UUID.randomUUID().toString()
        val sticker = payments.getSticker().sticker!!
        val key = payments.getPaymentPublicKey()
        val sign = payments.signPayment("8", SignedPaymentRequest(id, customer, 174930, 0, "courier", "EUR", "",
            listOf(SignedPaymentRequest.PaymentItem(30610011, 306100110, 1)))).internalSign
        val card = NewCard("12", "2035", RsaEncryptor.encryptWithPublicKey("4111111111111111", key),
            RsaEncryptor.encryptWithPublicKey("123", key))
        val order = Order(paymentType = 0, orderId = id, customerId = customer, locale = "de", language = "de",
            items = listOf(Item(30610011, 306100110, 249900, 174930, "Guess", "Linen summer dress", 30, "S", listOf("r1"))),
            payment = Payment(174930, 174930, 0, "EUR", "8"), delivery = Delivery(name = "Ann", service = "courier"))
        payments.createOrder(sticker, OrderRequest(PaymentData("https://shop.example/completed/", card, null), order, sign))
        id to sticker
    }

    private fun setPayment(id: String, status: String) {
        client.newCall(Request.Builder().url("https://orders.example/__test/payment?id=$id&status=$status")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
    }

    @Test
    fun paidOrderReportsPaidStatusSavedCardAndShipment() = runBlocking {
        val (id, sticker) = placeOrder("c1")
        assertEquals(1, payments.getOrderStatus(id, sticker).result)
        assertEquals("pending", payments.getPaymentStatus(PaymentStatusRequest("8", "c1", id)).status)
        assertTrue(orders.getOrderTrackingInfo(id, "c1").shipments.isEmpty())

        setPayment(id, "paid")
        val status = payments.getOrderStatus(id, sticker)
        assertEquals(0, status.result)
        assertEquals("411111******1111", status.card!!.mask)
        assertEquals("succeeded", payments.getPaymentStatus(PaymentStatusRequest("8", "c1", id)).status)
        assertEquals(listOf("r1"), orders.getOrderTrackingInfo(id, "c1").shipments.single().rids)
    }

    @Test
    fun failedPaymentReportsItsReason() = runBlocking {
        val (id, sticker) = placeOrder("c2")
        setPayment(id, "failed")
        assertEquals(2, payments.getOrderStatus(id, sticker).result)
        val status = payments.getPaymentStatus(PaymentStatusRequest("8", "c2", id))
        assertEquals("failed", status.status)
        assertEquals("payment declined", status.failReason)
    }

    @Test
    fun reviewsOfAProduct() = runBlocking {
        val response = FeedbackRepository(client, moshi).getFeedback(30610011)
        assertEquals(30610011, response.id)
        assertTrue(response.feedbacks.isNotEmpty())
    }
}
