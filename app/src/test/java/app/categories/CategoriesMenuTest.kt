/*
 * Checks the categories menu load and the search history through objects taken from the app
 * component, against StubServer started once for the class. Each test builds a new interactor, but
 * its repository and suggest interactor come from the component. A second menu load in the same
 * test therefore sees what the first load stored.
 */
package app.categories

import app.cart.CartAdapter
import app.cart.address.CheckoutAdapter
import app.categories.repository.CategoriesInteractor
import app.categories.repository.CategoriesData
import app.categories.repository.CategoriesMapper
import app.checkout.Resource
import com.melrovio.ua.App
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** Rules under the Categories journeys: the menu cache and its 304 (C1), the history's ten newest distinct entries (C10, C14). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CategoriesMenuTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = stubs.StubServer.start()
    }

    private fun interactor() = App.appComponent.let {
        CategoriesInteractor(it.categoriesRepository.value, it.suggestInteractor.value, CategoriesMapper())
    }

    @Test fun menuLoadsFromTheServerThenTheCacheIsKeptWhenUnchanged() = runBlocking {
        val first = interactor().getCategories().toList()
        assertEquals(Resource.Loading, first[0])
        // Exactly two emissions are expected: Loading first, then the menu data.
        assertEquals(2, first.size)
        val menu = (first[1] as Resource.Data<CategoriesData>).value
        // A title row, one row per root category, the brand banners row.
        assertTrue(menu.items.first() is CheckoutAdapter)
        assertTrue(menu.items.last() is CheckoutAdapter)
        // More than two items means at least one category row sits between the title row and the
        // banners row.
        assertTrue(menu.items.size > 2 && menu.items.subList(1, menu.items.size - 1).all { it is CartAdapter })
        // The cached menu is shown at once; the server answers 304 for its version, which keeps it.
        val second = interactor().getCategories().toList()
        assertEquals(2, second.size)
        // The second load must end with the same version and the same row count as the first.
        assertEquals(menu.version, (second[1] as Resource.Data<CategoriesData>).value.version)
        assertEquals(menu.items.size, (second[1] as Resource.Data<CategoriesData>).value.items.size)
    }

    @Test fun searchHistoryKeepsTheTenNewestDistinctQueriesAndRemovesByName() = runBlocking {
        val suggest = App.appComponent.suggestInteractor.value
        (1..11).forEach { suggest.addQueryToSearchHistory("query $it") }
        // Eleven distinct queries leave ten, with query 1, the oldest, dropping out. Adding query
        // 5 again moves it to the front instead of storing it twice, as the expected list shows.
        suggest.addQueryToSearchHistory("query 5")
        assertEquals(listOf("query 5", "query 11", "query 10", "query 9", "query 8", "query 7", "query 6", "query 4",
            "query 3", "query 2"), suggest.getCacheSearchHistory())
        // Removing by its exact text drops one of the ten entries, leaving nine.
        suggest.removeQueryFromSearchHistory("query 11")
        assertFalse("query 11" in suggest.getCacheSearchHistory())
        assertEquals(9, suggest.getCacheSearchHistory().size)
    }
}
