/*
 * Wraps the order and payment HTTP endpoints behind suspend functions. Each call builds an OkHttp
 * request, awaits it with the app's await extension, and decodes the JSON body with Moshi. Order
 * and sticker calls use fixed hosts, while payment status and signing pick a regional host through
 * getPaymentBaseUrl. A non-2xx response becomes a plain Exception carrying the HTTP message, and a
 * null body or null decoded value throws through the !! operators. No state is kept between calls,
 * so they can run in any order; postPaymentStatusEvent only forwards a result into the shared
 * PaymentEvents stream.
 */
package app.payment3

import app.checkout.PaymentResult
import app.config.LocalStorage
import app.network.await
import app.payment2.PaymentEvents
import com.squareup.moshi.Moshi
import com.melrovio.ua.data.OrderRequest
import com.melrovio.ua.data.OrderStatusResponse
import com.melrovio.ua.data.PaymentStatusRequest
import com.melrovio.ua.data.PaymentStatusResponse
import com.melrovio.ua.data.SignedPaymentRequest
import com.melrovio.ua.data.SignedPaymentResponse
import com.melrovio.ua.data.StickerResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds only injected collaborators; localStorage is exposed but no method here reads it.
 */
class PaymentRepository(
    private val client: OkHttpClient,
    private val moshi: Moshi,
    val localStorage: LocalStorage,
    val paymentStatusEventDataStore: PaymentEvents
) {

    /**
     * Sends orderRequest as the JSON POST body, with id placed into the sticker query parameter
     * exactly as given.
     */
    suspend fun createOrder(id: String, orderRequest: OrderRequest): StickerResponse {
        val adapter = moshi.adapter(OrderRequest::class.java)
        val requestBody =
            adapter.toJson(orderRequest).toRequestBody("application/json".toMediaType())
        val httpRequest = Request.Builder()
            .url("https://orders.example/api/v3/order?sticker=${id}")
            .header("Client-Version", "Android 1.0.66")
            .post(requestBody)
            .build()
        // use closes the response on success, on decode failure and on the thrown error, and the
        // return inside it exits createOrder directly.
        client.newCall(httpRequest).await().use { response ->
            if (response.isSuccessful) return moshi.adapter(StickerResponse::class.java)
                .fromJson(response.body!!.source())!!
            else throw Exception(response.message.toString())
        }
    }

    /**
     * A GET with id and sticker in the query string; unlike the POST calls, it sends no
     * Client-Version header.
     */
    suspend fun getOrderStatus(id: String, sticker: String): OrderStatusResponse {
        val request =
            Request.Builder()
                .url("https://orders.example/api/v2/status?id=${id}&sticker=$sticker").get()
                .build()
        client.newCall(request).await().use { response ->
            if (response.isSuccessful)
                return moshi.adapter(OrderStatusResponse::class.java).fromJson(response.body!!.source())!!
            else throw Exception(response.message.toString())
        }
    }

    suspend fun getPaymentPublicKey(): String {
        val request =
            Request.Builder().url("https://pay.example/api/v1/public_key").get().build()
        // Returns the whole response body text as the key, with no JSON decoding and no check of
        // the HTTP status.
        return client.newCall(request).await().body!!.string()
    }

    suspend fun getPaymentStatus(paymentStatusRequest: PaymentStatusRequest): PaymentStatusResponse {
        // The regional host is chosen from the merchant id. Base URLs end in "/", so the path is
        // appended without a leading slash.
        val url: String = getPaymentBaseUrl(paymentStatusRequest.merchant) + "pay/api/v1/payment/status"

        val adapter = moshi.adapter(PaymentStatusRequest::class.java)
        val requestBody =
            adapter.toJson(paymentStatusRequest)
                .toRequestBody("application/json".toMediaType())

        val httpRequest = Request.Builder()
            .url(url)
            .header("Client-Version", "Android 1.0.66")
            .method("POST", requestBody)
            .build()

        client.newCall(httpRequest).await().use { response ->
            if (response.isSuccessful)
                return moshi.adapter(PaymentStatusResponse::class.java)
                    .fromJson(response.body!!.source())!!
            else throw Exception(response.message.toString())
        }
    }

    /**
     * No method is set on the builder, so OkHttp sends a GET; the result decodes into the same
     * StickerResponse type that createOrder returns.
     */
    suspend fun getSticker(): StickerResponse {
        val request = Request.Builder()
            .url("https://orders.example/api/v2/stick")
            .build()

        client.newCall(request).await().use { response ->
            if (response.isSuccessful)
                return moshi.adapter(StickerResponse::class.java).fromJson(response.body!!.source())!!
            else throw Exception(response.message.toString())
        }
    }

    suspend fun signPayment(paymentId: String, signedPaymentRequest: SignedPaymentRequest): SignedPaymentResponse {
        val adapter = moshi.adapter(SignedPaymentRequest::class.java)
        val requestBody =
            adapter.toJson(signedPaymentRequest)
                .toRequestBody("application/json".toMediaType())

        // This passes paymentId to the same host selector that getPaymentStatus feeds with the
        // merchant id.
        val httpRequest = Request.Builder()
            .url("${getPaymentBaseUrl(paymentId)}api/v1/sign_order")
            .header("Client-Version", "Android 1.0.66")
            .method("POST", requestBody)
            .build()
        client.newCall(httpRequest).await().use { response ->
            if (response.isSuccessful)
                return moshi.adapter(SignedPaymentResponse::class.java)
                    .fromJson(response.body!!.source())!!
            else throw Exception(response.message.toString())
        }
    }

    /**
     * tryEmit does not suspend, so this can be called outside a coroutine; its Boolean result is
     * not used.
     */
    fun postPaymentStatusEvent(transactionStatus: PaymentResult) {
        paymentStatusEventDataStore.events.tryEmit(transactionStatus)
    }

    // "18" is the id of the USA country
    private fun getPaymentBaseUrl(paymentId: String): String =
        if (paymentId == "18") {
            "https://na-payment.example/"
        } else "https://world-payment.example/"

}
