package app.config

import app.checkout.Country
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionSettingsTest {
    /** The build's region is Germany: its hosts, languages and the catalog query every request ends with. */
    @Test
    fun germanyGivesItsHostsLanguagesAndQueryAndTheDeliveryChoiceIsStored() {
        assertEquals(Country.GERMANY, RegionSettings.country)
        val hosts = RegionSettings.hosts
        assertEquals("search-de.shop.example/exactmatch", hosts.searchExactmatch)
        assertEquals("search-de.shop.example/suggests", hosts.searchSuggestions)
        assertEquals("catalog-eu.shop.example/nm-2-card/catalog", hosts.enrichment)
        assertEquals(listOf("de", "en", "ru"), RegionSettings.languages.map { it.first })
        assertEquals("&lang=${RegionSettings.language}&locale=de", RegionSettings.getQueryParams())
        RegionSettings.saveDelivery("dhl")
        assertEquals("dhl", RegionSettings.delivery)
        assertEquals("dhl", PreferencesHolder.getDefaultSharedPreferences().getString("delivery_key", null))
    }
}
