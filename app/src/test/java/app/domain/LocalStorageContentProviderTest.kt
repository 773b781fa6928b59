package app.domain

import android.net.Uri
import app.config.LocalStorage
import com.melrovio.ua.util.LocalStorageContentProvider
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalStorageContentProviderTest {
    @Test
    fun queryReturnsTheStoredFilesInOneRow() {
        val app = RuntimeEnvironment.getApplication()
        val storage = LocalStorage(app, Moshi.Builder().build())
        storage.writeFile("favorites.txt", "[fav]")
        storage.writeFile("cart.txt", "[cart]")
        storage.writeFile("user.txt", "{user}")
        Robolectric.setupContentProvider(LocalStorageContentProvider::class.java, "com.melrovio.ua.provider")

        val cursor = app.contentResolver.query(Uri.parse("content://com.melrovio.ua.provider/data"), null, null, null, null)!!
        assertEquals(listOf("favorites.txt", "cart.txt", "orders.txt", "user.txt"), cursor.columnNames.toList())
        assertEquals(1, cursor.count)
        cursor.moveToFirst()
        assertEquals("[fav]", cursor.getString(0))
        assertEquals("[cart]", cursor.getString(1))
        assertEquals("", cursor.getString(2))
        assertEquals("{user}", cursor.getString(3))
    }
}
