package app.cart.domain

import app.config.LocalStorage
import app.product.data.ProductDataSource

/**
 * The cart's storage (cart.txt, user.txt) and the product source used to refresh it.
 */
class CartRepository(val localStorage: LocalStorage, val api: ProductDataSource)
