/*
 * Outcome of a payment: succeeded, failed with a reason text, or cancelled, each carrying its
 * paymentId.
 */
package app.checkout

sealed class PaymentResult(open val paymentId: String) {
    data class Succeed(override val paymentId: String) : PaymentResult(paymentId)
    data class Failed(override val paymentId: String, val failReason: String) : PaymentResult(paymentId)
    data class Cancelled(override val paymentId: String) : PaymentResult(paymentId)
}
