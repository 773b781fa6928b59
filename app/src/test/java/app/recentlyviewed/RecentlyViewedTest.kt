package app.recentlyviewed

import android.os.Looper
import app.checkout.Resource
import app.holder.Router
import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The recently-viewed record and screen, through the interactor and view model ServiceLocator builds. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RecentlyViewedTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = stubs.StubServer.start()
    }

    private val locator get() = App.appComponent

    @Test
    fun viewingRecordsNewestFirstWithoutDuplicatesAndAtMostAHundred() {
        val interactor = locator.getCartRepository().value
        runBlocking {
            listOf(1, 2, 1).forEach { interactor.addRecentlyViewed(Product(id = it)) }
            assertEquals(listOf(1, 2), interactor.loadCached().map { it.id })
            (3..102).forEach { interactor.addRecentlyViewed(Product(id = it)) }
            val stored = interactor.loadCached()
            assertEquals(100, stored.size)
            assertEquals(102, stored.first().id)
            assertEquals(3, stored.last().id)
        }
    }

    @Test
    fun theScreenListsTheRecordedProductsNewestFirstRefreshedFromTheServer() {
        runBlocking {
            listOf(30610011, 30610012).forEach { locator.getCartRepository().value.addRecentlyViewed(Product(id = it)) }
        }
        val vm = RecentlyViewedViewModel.Factory(Router(), locator.getCartRepository().value, locator.getFeedRepository(),
            locator.getProductRepository(), locator.getSettingsStore()).create(RecentlyViewedViewModel::class.java)
        var rows = emptyList<app.catalog.CatalogItem.ProductItem>()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = (vm.items.value as? Resource.Data)?.value ?: rows
            if (rows.isNotEmpty() && rows.all { it.product.price != 0 }) return@repeat
            Thread.sleep(50)
        }
        assertEquals(listOf(30610012, 30610011), rows.map { it.product.id })
        assertEquals(249900, rows.last().product.price)
        assertEquals("${rows.last().product.brand} ${rows.last().product.name}", rows.last().nameText)
    }
}
