/*
 * Exercises the app's cart interactor against a stub server started once for the class, checking
 * the stored cart file and the badge count after each step. cart, badge and stored are getters, so
 * each read fetches current state from App.appComponent.
 */
package app.cart.domain

import app.tail.Tail
import app.tail.TailLocation
import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.ProductInOrder
import com.melrovio.ua.data.Size
import com.melrovio.ua.data.Stock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The cart rules the cart screen rests on, through the CartInteractor ServiceLocator builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CartInteractorTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    private val cart get() = App.appComponent.getCartInteractor()
    private val badge get() = App.appComponent.badgeCountHolder.value.badgeCount.value
    private fun stored() = App.appComponent.getLocalStorage().loadCart()

    /** One line of the stub's linen dress (id 30610011), size S (chrt 306100111, 4 in stock). */
    private fun dressLine(amount: Int = 1) = ProductInOrder(
        Product(id = 30610011, name = "Linen summer dress", brand = "Guess", price = 249900, salePrice = 174900, sale = 30),
        Size("S", "S", 1, 306100111, 249900, 174900, listOf(Stock(1, 4)), null), amount, 4)

    @Test
    fun quantitiesRemovalAndFavouritesKeepTheFileAndBadge() = runBlocking {
        val line = dressLine()
        val tail = Tail(TailLocation.CART, null, null, 2, 6)
        // Adding the same size twice merges into one line of amount 2, the tail is written into
        // tailUrl, and the badge counts units, not lines.
        repeat(2) { cart.addProductToCart(line.product, line.size, tail) }
        assertEquals(2, cart.getProducts().single().desiredAmount)
        assertEquals("2|CRT|DF|DF", cart.getProducts().single().product.tailUrl)
        assertEquals(2, badge)

        cart.updateProductCount(line.product.id, line.size.optionId, 1, tail)
        val other = line.size.copy(name = "M", optionId = 306100112)
        // Another size of the same product becomes a second line, with amounts [1, 1] and the
        // badge still 2.
        cart.addProductToCart(line.product, other, tail)
        assertEquals(listOf(1, 1), stored().map { it.desiredAmount })
        assertEquals(2, badge)

        // Only the S line leaves the cart although both lines share the product id, and the id
        // joins the favourites as a string.
        cart.moveProductToFavorites(line.product.id)
        assertEquals(listOf(306100112), stored().map { it.size.optionId })
        assertTrue(line.product.id.toString() in App.appComponent.getFavoritesInteractor().favoriteIds)

        cart.removeProduct(line.product.id, 306100112, tail)
        // Removing the last line empties the file and resets the badge to 0.
        assertTrue(stored().isEmpty())
        assertEquals(0, badge)
    }

    @Test
    fun refreshTakesPriceAndStockFromTheCatalogAndSetsApartWhatIsGone() = runBlocking {
        val line = dressLine(amount = 9)
        // A stale price, an amount of 9 against 4 in stock, and a product the catalog lacks are
        // stored first, so the refresh has something to correct.
        val stale = ProductInOrder(line.product.copy(salePrice = 1, tailUrl = "1|CRT|DF|DF"), line.size.copy(salePrice = 1), 9, 9)
        val gone = ProductInOrder(Product(id = 1, name = "Gone", salePrice = 100), line.size.copy(optionId = 10), 1, 3)
        cart.updateProductAndCart(listOf(stale, gone))

        cart.refreshCart()
        val (dress, missing) = stored()
        // The catalog price replaces the stale one while the stored tailUrl survives; stock of 4
        // sets both the available and the effective amount.
        assertEquals(174900, dress.product.salePrice)
        assertEquals("1|CRT|DF|DF", dress.product.tailUrl)
        assertEquals(4, dress.availableAmount)
        assertEquals(4, dress.effectiveAmount)
        // The missing product keeps its line but loses its sizes and cannot be ordered.
        assertTrue(missing.product.sizes.isEmpty())
        assertFalse(missing.isOrderable())
        // The badge counts units of orderable lines only.
        assertEquals(4, badge)
    }
}
