package app.about

import android.os.Build
import app.checkout.Country
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The about screen's data, from the view model its factory builds for the region. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutShowsTheBuildsVersionTheDeviceAndTheRegion() {
        val vm = ViewModelFactory(Country.GERMANY).create(CountryViewModel::class.java)
        assertEquals(listOf("1.0.66", "Android ${Build.VERSION.RELEASE}", "${Build.MANUFACTURER} ${Build.MODEL}"),
            listOf(vm.appVersion, vm.osVersion, vm.deviceModel))
        assertEquals(Country.GERMANY, vm.country)
    }
}
