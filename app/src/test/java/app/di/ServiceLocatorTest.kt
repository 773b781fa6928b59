package app.di

import androidx.startup.InitializationProvider
import com.melrovio.ua.App
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/** The locator App builds: every object it offers, under every name, is built with its real constructor. */
@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {
    @Test
    fun everyMemberBuildsItsObject() {
        // The manifest's startup provider starts WorkManager, as on a device (Robolectric starts no providers).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val locator = App.appComponent
        val lazies = ServiceLocator::class.java.declaredFields.filter { it.type == Lazy::class.java }
        for (field in lazies) {
            field.isAccessible = true
            assertNotNull(field.name, (field.get(locator) as Lazy<*>).value)
        }
        // The getters cast what the providers built: a wrong construction fails here.
        val getters = ServiceLocator::class.java.declaredMethods.filter { Modifier.isPublic(it.modifiers) && it.parameterCount == 0 }
        for (getter in getters) {
            val value = getter.invoke(locator)
            assertNotNull(getter.name, if (value is Lazy<*>) value.value else value)
        }
        // One router-holder registry, and one filter interactor per category for all its readers.
        assertSame(locator.getCiceroneHolder(), locator.routerFactories.value)
        assertSame(locator.getOrderRepository(), locator.filterFactory())
        assertSame(App.getAppComponent(), App.component)
    }
}
