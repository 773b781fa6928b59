/*
 * Checks SearchFilter.hasPriceRange, which needs the key "priceU" and both range ends set.
 */
package app.filter

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterOptionRulesTest {

    /** Only "priceU" with both ends is a price range. */
    @Test
    fun onlyPriceUWithBothEndsIsAPriceRange() {
        assertTrue(SearchFilter("Price", "priceU", null, 100, 900).hasPriceRange())
        // An open upper end is not a range, even for priceU.
        assertFalse(SearchFilter("Price", "priceU", null, 100, null).hasPriceRange())
        assertFalse(SearchFilter("Brand", "fbrand", null, 100, 900).hasPriceRange())
    }
}
