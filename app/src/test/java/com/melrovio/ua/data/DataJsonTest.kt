/*
 * Checks that the app's data classes parse with Moshi's Kotlin reflection adapters and map JSON
 * keys to their own property names. It also checks that they write back to equal objects and
 * survive a Parcel. The catalog sample covers a full product and an almost empty one, and sizes
 * with and without stocks.
 */
package com.melrovio.ua.data

import android.os.Parcel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataJsonTest {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * The second product carries only its id, and the second size has no stocks, to exercise
     * defaults and nulls.
     */
    private val catalogJson = """{"state":0,"data":{"products":[{"id":101,"root":7,"name":"Coat","brand":"North",
        "priceU":500000,"salePriceU":350000,"sale":30,"rating":4,"feedbacks":12,"isAdult":false,
        "colors":[{"name":"red","id":3}],"sizes":[{"name":"M","origName":"48","rank":2,"optionId":11,
        "stocks":[{"wh":1,"qty":5}]},{"name":"S","origName":"46","rank":1,"optionId":10}]},{"id":102}]}}"""

    @Test
    fun catalogParsesThroughTheAppAdaptersAndWritesBack() {
        val adapter = moshi.adapter(Catalog::class.java)
        val catalog = adapter.fromJson(catalogJson)!!
        // The top-level "state" key is read into version.
        assertEquals(0, catalog.version)
        val coat = catalog.data.products[0]
        assertEquals(350000, coat.salePrice)
        assertEquals(Color("red", 3), coat.colors.single())
        // The sizes are listed M then S, but sortedSizes orders them by rank: S (1) before M (2).
        assertEquals(listOf("S", "M"), coat.sortedSizes.map { it.name })
        // M has a stock entry with qty 5.
        assertTrue(coat.sizes[0].hasStock())
        assertNull(coat.sizes[1].stocks)
        // A product without a name gets an empty string rather than null.
        assertEquals("", catalog.data.products[1].name)
        // Writing and reading again must give an equal object, so every renamed key is written
        // back under its JSON name.
        assertEquals(catalog, adapter.fromJson(adapter.toJson(catalog)))
    }

    @Test
    fun productDetailsParseAndWriteBack() {
        val adapter = moshi.adapter(ProductDetails::class.java)
        val details = adapter.fromJson("""{"nm_id":101,"description":"Warm","options":[{"name":"Fabric","value":"wool"}],
            "sizes_table":{"details_props":["Chest"],"values":[{"chrt_id":11,"tech_size":"48","details":["96"]}]},"colors":[102]}""")!!
        // nm_id maps to id, options to features, sizes_table.values to rows, and tech_size to
        // techSize.
        assertEquals(101, details.id)
        assertEquals("wool", details.features!![0].value)
        assertEquals("48", details.sizesTable!!.rows[0].techSize)
        assertNull(details.compositions)
        assertEquals(details, adapter.fromJson(adapter.toJson(details)))
    }

    @Test
    fun missingOrNullRequiredKeyNamesTheJsonKey() {
        val adapter = moshi.adapter(ProductDetails::class.java)
        // Both an absent nm_id and an explicit null must fail.
        for (json in listOf("""{"description":"x"}""", """{"nm_id":null}""")) {
            try {
                adapter.fromJson(json)
                // fail throws AssertionError, which this catch does not swallow.
                fail(json)
            } catch (e: JsonDataException) {
                // The message names the JSON key, not the Kotlin property.
                assertTrue(e.message, e.message!!.contains("nm_id"))
            }
        }
    }

    @Test
    fun productSurvivesAParcel() {
        val product = moshi.adapter(Catalog::class.java).fromJson(catalogJson)!!.data.products[0]
        val parcel = Parcel.obtain()
        product.writeToParcel(parcel, 0)
        // Reading must start where writing began.
        parcel.setDataPosition(0)
        assertEquals(product, Product.CREATOR.createFromParcel(parcel))
    }
}
