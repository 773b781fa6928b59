/*
 * Checks the recently-viewed rule: newest first, a repeated product moves to the front, and at
 * most a hundred are kept.
 */
package app.recentlyviewed

import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recently-viewed record's rule, through the interactor ServiceLocator builds; the screen is in FavoritesJourneyTest. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedTest {
    /**
     * A getter, so each access reads the component current at that time.
     */
    private val locator get() = App.appComponent

    @Test
    fun viewingRecordsNewestFirstWithoutDuplicatesAndAtMostAHundred() {
        val interactor = locator.recentlyViewedInteractor.value
        runBlocking {
            listOf(1, 2, 1).forEach { interactor.addRecentlyViewed(Product(id = it)) }
            // Viewing 1 again moves it ahead of 2 instead of adding a copy.
            assertEquals(listOf(1, 2), interactor.loadCached().map { it.id })
            (3..102).forEach { interactor.addRecentlyViewed(Product(id = it)) }
            val stored = interactor.loadCached()
            // Ids 1 to 102 make 102 distinct products. The two oldest, 1 and 2, are dropped,
            // leaving 102 down to 3.
            assertEquals(100, stored.size)
            assertEquals(102, stored.first().id)
            assertEquals(3, stored.last().id)
        }
    }
}
