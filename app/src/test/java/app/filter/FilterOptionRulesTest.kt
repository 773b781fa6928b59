package app.filter

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterOptionRulesTest {

    /** Only "priceU" with both ends is a price range; the filter survives the sheet's arguments. */
    @Test
    fun priceRangeRuleAndParcelRoundTrip() {
        assertTrue(SearchFilter("Price", "priceU", null, 100, 900).hasPriceRange())
        assertFalse(SearchFilter("Price", "priceU", null, 100, null).hasPriceRange())
        assertFalse(SearchFilter("Brand", "fbrand", null, 100, 900).hasPriceRange())

        val filter = SearchFilter("Colour", "fcolor", listOf(ColorFilterOption(255, "blue", "255", "2")), null, null)
        val parcel = Parcel.obtain()
        filter.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = SearchFilter.CREATOR.createFromParcel(parcel)
        assertEquals("fcolor", back.key)
        assertEquals("blue", back.items!![0].name)
        assertEquals("255", back.items!![0].value)
        assertEquals(null, back.minPrice)
    }
}
