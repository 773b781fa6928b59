/*
 * Round-trips each of LocalStorage's files, and checks that legacy "_v0" forms are converted on
 * load and written back in the new form. Files are written as JSON through the same Moshi instance
 * the storage uses. Most go through write, which serialises with an explicit generic type; cards
 * and pending orders go through the storage's own save methods. Each test starts with no files, so
 * the loads see only what that test wrote.
 */
package app.config

import org.robolectric.RuntimeEnvironment
import com.melrovio.ua.data.Card
import com.melrovio.ua.data.CountryData
import com.melrovio.ua.data.Delivery
import com.melrovio.ua.data.Item
import com.melrovio.ua.data.OrderItem_v0
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.data.Order_v0
import com.melrovio.ua.data.PendingOrder
import com.melrovio.ua.data.PendingOrder_v0
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.ProductInOrder
import com.melrovio.ua.data.ProductInOrder_v0
import com.melrovio.ua.data.Product_v0
import com.melrovio.ua.data.SavedCard_v0
import com.melrovio.ua.data.Size
import com.melrovio.ua.data.UserData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalStorageTest {
    /**
     * Kotlin reflection adapters build the data classes through their constructors, so Kotlin
     * defaults and nullability are honoured when reading.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val storage = LocalStorage(RuntimeEnvironment.getApplication(), moshi)

    private val size = Size("M", "48", 2, 11, 1000, 800, null, null)
    private val oldProduct = Product_v0(5, 7, "Coat", "North", 1, null, null, 1000, 800, 20, 1, 4, 2,
        null, null, listOf(size), false, null, null)
    /**
     * The current product is built from the legacy one, so the converted legacy files can be
     * compared with the same value the first test writes.
     */
    private val product = oldProduct.toProduct()
    private val order = OrderModel("o1", 10L, Delivery(name = "Ann"), 1600, 0,
        listOf(Item(5, 11, 1000, 800, "North", "Coat", 20, "M", listOf("r1"))))

    private fun <T> write(file: String, value: T, raw: Class<*>, vararg args: Class<*>) {
        // Generic element types are erased at run time, so a list needs
        // Types.newParameterizedType, for example List with ProductInOrder. With no arguments the
        // raw class is the type, as for UserData.
        val type = if (args.isEmpty()) raw else Types.newParameterizedType(raw, *args)
        storage.writeFile(file, moshi.adapter<T>(type).toJson(value))
    }

    @Test
    fun eachFileReadsBackWhatWasWritten() {
        val cart = listOf(ProductInOrder(product, size, 2, 3))
        // Each file name is the one the matching load method reads.
        write("cart.txt", cart, List::class.java, ProductInOrder::class.java)
        write("favorites.txt", listOf(product), List::class.java, Product::class.java)
        write("recently_viewed.txt", listOf(product), List::class.java, Product::class.java)
        write("orders.txt", listOf(order), List::class.java, OrderModel::class.java)
        val user = UserData("c1", "Ann", "Lee", "+4912", "a@b.c", "Main 1", "Berlin", "BE", "10115")
        write("user.txt", user, UserData::class.java)
        val cards = mapOf("k1" to Card("k1", "4111********1111"))
        // Cards and pending orders are stored through the storage's save methods rather than as
        // raw JSON.
        storage.saveCards(cards)
        val pending = mapOf("p1" to PendingOrder(CountryData("m1", "EUR"), "p1", "c1", order, cart, 1))
        storage.savePendingOrders(pending)

        assertEquals(cart, storage.loadCart())
        assertEquals(listOf(product), storage.loadFavorites())
        assertEquals(listOf(product), storage.loadRecentlyViewed())
        assertEquals(listOf(order), storage.loadOrders())
        assertEquals(user, storage.loadUser())
        assertEquals(cards, storage.loadCards())
        assertEquals(pending, storage.loadPendingOrders())
    }

    @Test
    fun missingFilesGiveEmptyResults() {
        assertEquals(emptyList<ProductInOrder>(), storage.loadCart())
        assertEquals(emptyMap<String, Card>(), storage.loadCards())
        // With no user file the user is null rather than an empty object.
        assertNull(storage.loadUser())
    }

    @Test
    fun legacyFilesAreConvertedAndStoredInTheNewForm() {
        val oldLine = ProductInOrder_v0(oldProduct, size, 2, 3)
        write("cart.txt", listOf(oldLine), List::class.java, ProductInOrder_v0::class.java)
        write("favorites.txt", listOf(oldProduct), List::class.java, Product_v0::class.java)
        // Legacy cards are re-keyed. The entry under "old" becomes Card("id7", "4111"), keyed by
        // its second field "id7", and its first and last fields are dropped.
        write("cards.txt", mapOf("old" to SavedCard_v0("m1", "id7", "4111", "t")), Map::class.java,
            String::class.java, SavedCard_v0::class.java)
        // Two lines of product 5 and one of product 6 become two items; product 5 collects both ids
        val other = oldProduct.copy(id = 6, name = "Hat")
        // The fifth value, 300, carries over unchanged into the converted OrderModel, as asserted
        // below.
        write("orders.txt", listOf(Order_v0("o1", 10L, Delivery(name = "Ann"), 1600, 300, listOf(
            OrderItem_v0("r1", oldLine), OrderItem_v0("r2", ProductInOrder_v0(other, size, 1, 1)),
            OrderItem_v0("r3", oldLine)), null)), List::class.java, Order_v0::class.java)
        // Only the country, the two ids, the order and the last number, 2, survive into
        // PendingOrder. The old line becomes the current cart line.
        write("pending_orders.txt", mapOf("p1" to PendingOrder_v0(CountryData("m1", "EUR"), "p1", "c1", "sig",
            1600, listOf(oldLine), order, Delivery(), emptyList(), 0, 1600, "post", 2)),
            Map::class.java, String::class.java, PendingOrder_v0::class.java)

        val cart = listOf(ProductInOrder(product, size, 2, 3))
        assertEquals(cart, storage.loadCart())
        assertEquals(listOf(product), storage.loadFavorites())
        assertEquals(mapOf("id7" to Card("id7", "4111")), storage.loadCards())
        val orders = storage.loadOrders()
        // Lines group by product in order of first appearance: product 5 gathers r1 and r3, and
        // product 6 keeps r2.
        assertEquals(listOf(listOf("r1", "r3"), listOf("r2")), orders.single().items.map { it.idsInOrder })
        assertEquals(listOf(5, 6), orders.single().items.map { it.productId })
        assertEquals(OrderModel("o1", 10L, Delivery(name = "Ann"), 1600, 300, orders.single().items), orders.single())
        assertEquals(mapOf("p1" to PendingOrder(CountryData("m1", "EUR"), "p1", "c1", order, cart, 2)),
            storage.loadPendingOrders())

        // The converted files now hold the new form
        assertEquals(moshi.adapter<List<OrderModel>>(Types.newParameterizedType(List::class.java, OrderModel::class.java))
            .toJson(orders), storage.readFile("orders.txt"))
        // The rewritten cards file reads back to the same map as the converted one.
        assertEquals(mapOf("id7" to Card("id7", "4111")), storage.loadCards())
    }
}
