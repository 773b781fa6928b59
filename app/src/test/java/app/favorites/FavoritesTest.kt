package app.favorites

import android.os.Looper
import app.catalog.CatalogItem
import app.checkout.Resource
import app.holder.Router
import app.tail.Tail
import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The Favourites tab's jobs through its view model and the interactors ServiceLocator builds. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FavoritesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = stubs.StubServer.start()
    }

    private val locator get() = App.appComponent
    private val dress = Product(id = 30610011, name = "Old name")
    private val shirt = Product(id = 30610012, name = "Shirt")

    private fun viewModel() = FavoritesViewModelFactory(locator.getFavoritesInteractor(), Router(), locator.getTabEmitter(),
        locator.getCartInteractor()).create(FavoritesViewModel::class.java)

    private fun rows(vm: FavoritesViewModel, check: (List<CatalogItem.ProductItem>) -> Boolean): List<CatalogItem.ProductItem> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = (vm.items.value as? Resource.Data)?.value
            if (rows != null && check(rows)) return rows
            Thread.sleep(50)
        }
        throw AssertionError("rows never matched: ${vm.items.value}")
    }

    @Test
    fun storedFavouritesShowRefreshedFromTheProductCards() {
        runBlocking { locator.getFavoritesInteractor().addFavorite(dress, 0, Tail()) }
        val vm = viewModel()
        val row = rows(vm) { it.singleOrNull()?.product?.price != 0 }.single()
        // The server's card: its price, and only the sizes in stock (XL has none).
        assertEquals(249900, row.product.price)
        assertEquals(listOf("XS", "S", "M", "L"), row.product.sizes.map { it.name })
        assertTrue(row.favorite)
        assertEquals(setOf("30610011"), locator.getFavoritesInteractor().favoriteIds)
    }

    @Test
    fun removeReportsThePositionAndUndoPutsTheProductBackThere() {
        val interactor = locator.getFavoritesInteractor()
        runBlocking { interactor.addFavorite(dress, 0, Tail()); interactor.addFavorite(shirt, 0, Tail()) }
        val vm = viewModel()
        rows(vm) { it.size == 2 }
        vm.removeFromFavorites(1, dress)
        assertEquals(listOf(30610012), rows(vm) { it.size == 1 }.map { it.product.id })
        assertEquals(1, vm.addedEvents.value?.first)
        assertEquals(setOf("30610012"), interactor.favoriteIds)
        vm.addToFavorites(dress, 1)
        assertEquals(listOf(30610012, 30610011), rows(vm) { it.size == 2 }.map { it.product.id })
    }

    @Test
    fun favouritesAddedOnOtherScreensShowHere() {
        val vm = viewModel()
        rows(vm) { it.isEmpty() }
        runBlocking { locator.getFavoritesInteractor().addFavorite(shirt, 0, Tail()) }
        assertEquals(listOf(30610012), rows(vm) { it.isNotEmpty() }.map { it.product.id })
    }
}
