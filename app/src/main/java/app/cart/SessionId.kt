package app.cart

import java.util.UUID

/**
 * A new random id, used as the payment session id of the cart.
 */
fun randomUUID(): String = UUID.randomUUID().toString()
